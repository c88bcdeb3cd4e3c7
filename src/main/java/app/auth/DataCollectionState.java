/*
 * Decides once, at construction, whether data collection is enabled. A value stored in the shared
 * preferences named with persistenceKey wins, then the manifest meta-data, then true. The result
 * is fixed in a final field.
 */
package app.auth;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.BaseBundle;
import android.os.Build;

import compat.ContextHelper;

public final class DataCollectionState {
    public final Context context;
    public final boolean dataCollectionEnabled;

    public DataCollectionState(Context context, String persistenceKey) {
        // On API 24 and above, preferences are read from device-protected storage, and that
        // context is the one kept in the field.
        if (Build.VERSION.SDK_INT >= 24) {
            context = ContextHelper.createDeviceProtectedStorageContext(context);
        }
        this.context = context;
        SharedPreferences sharedPreferences = context.getSharedPreferences("com.google.firebase.common.prefs:" + persistenceKey, Context.MODE_PRIVATE);
        // contains separates an absent key from a stored false, so the default true passed to
        // getBoolean is never used.
        this.dataCollectionEnabled = sharedPreferences.contains("firebase_data_collection_default_enabled") ? sharedPreferences.getBoolean("firebase_data_collection_default_enabled", true) : readManifestDataCollectionEnabled(context);
    }

    // Falls back to the manifest meta-data, enabled by default.
    private static boolean readManifestDataCollectionEnabled(Context context) {
        ApplicationInfo applicationInfo;
        BaseBundle bundle;
        try {
            PackageManager packageManager = context.getPackageManager();
            // Without PackageManager.GET_META_DATA, metaData stays null. A missing
            // manager, application info or bundle falls through to true.
            if (!(packageManager == null || (applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA)) == null || (bundle = applicationInfo.metaData) == null)) {
                if (bundle.containsKey("firebase_data_collection_default_enabled")) {
                    return applicationInfo.metaData.getBoolean("firebase_data_collection_default_enabled");
                }
            }
        } catch (PackageManager.NameNotFoundException unused) {
        }
        return true;
    }
}
