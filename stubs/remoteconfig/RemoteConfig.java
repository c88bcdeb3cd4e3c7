// Stand-in for Firebase Remote Config (FirebaseRemoteConfig): answers from the defaults the app sets; a fetch brings nothing new.
package remoteconfig;

import android.app.ActivityThread;
import android.app.Application;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.Executor;

import org.json.JSONException;
import org.json.JSONObject;

public final class RemoteConfig {
    private static RemoteConfig instance;
    private final Application app;
    private JSONObject values = new JSONObject();
    public final Executor executor = Runnable::run;
    /** The defaults store (setDefaults). */
    public final RemoteConfig configStore = this;
    public final ConfigFetchHandler fetchHandler;

    private RemoteConfig(Application app) {
        this.app = app;
        fetchHandler = new ConfigFetchHandler(app.getSharedPreferences("frc_settings", 0));
    }

    /** One instance per application: a new application (a new process, or a new test) starts empty. */
    public static synchronized RemoteConfig getInstance() {
        Application app = ActivityThread.currentApplication();
        if (instance == null || instance.app != app) instance = new RemoteConfig(app);
        return instance;
    }

    public Task setDefaults(ConfigContainer container) {
        // Replaces every value, including those set with setRemoteValue; Firebase keeps fetched
        // values above the defaults.
        values = container.configs;
        return Tasks.forResult(container);
    }

    /** A value as a fetch from the server would bring it (tests set remote values with it). */
    public void setRemoteValue(String key, Object value) {
        try {
            values.put(key, String.valueOf(value));
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public boolean getBoolean(String key) {
        // Only "true", in any case, gives true; Firebase also takes 1, t, yes, y and on.
        return Boolean.parseBoolean(values.optString(key));
    }

    public long getLong(String key) {
        return values.optLong(key, 0L);
    }

    public String getString(String key) {
        return values.optString(key, "");
    }
}
