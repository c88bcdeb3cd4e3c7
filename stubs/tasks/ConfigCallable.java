// Stand-in for Firebase Remote Config's setConfigSettingsAsync body: stores the settings in the metadata preferences.
package tasks;

import java.util.concurrent.Callable;

import remoteconfig.ConfigSettingsBuilder;
import remoteconfig.RemoteConfig;

public final class ConfigCallable implements Callable<Object> {
    private final RemoteConfig config;
    private final ConfigSettingsBuilder settings;

    public ConfigCallable(int kind, RemoteConfig config, ConfigSettingsBuilder settings) {
        this.config = config;
        this.settings = settings;
    }

    @Override
    public Object call() {
        config.fetchHandler.metadataClient.preferences.edit().putLong("fetch_timeout_in_seconds", settings.fetchTimeoutInSeconds)
                .putLong("minimum_fetch_interval_in_seconds", settings.minimumFetchIntervalInSeconds).apply();
        return null;
    }
}
