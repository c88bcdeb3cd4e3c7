// Stand-in for Firebase Remote Config's ConfigMetadataClient: the settings preferences.
package ha;

import android.content.SharedPreferences;

public final class f_2 {
    public final SharedPreferences a;

    public f_2(SharedPreferences a) {
        this.a = a;
    }
}
