// Stand-in for Firebase Remote Config's ConfigMetadataClient: the settings preferences.
package remoteconfig;

import android.content.SharedPreferences;

public final class ConfigMetadataClient {
    public final SharedPreferences preferences;

    public ConfigMetadataClient(SharedPreferences preferences) {
        this.preferences = preferences;
    }
}
