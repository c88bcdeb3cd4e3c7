// Stand-in for Firebase Remote Config's setConfigSettingsAsync body: stores the settings in the metadata preferences.
package tasks;

import androidx.emoji2.text.w;

import java.util.concurrent.Callable;

import remoteconfig.RemoteConfig;

public final class ConfigCallable implements Callable<Object> {
    private final RemoteConfig config;
    private final w settings;

    public ConfigCallable(int kind, RemoteConfig config, w settings) {
        this.config = config;
        this.settings = settings;
    }

    @Override
    public Object call() {
        config.component.g.a.edit().putLong("fetch_timeout_in_seconds", settings.a)
                .putLong("minimum_fetch_interval_in_seconds", settings.b).apply();
        return null;
    }
}
