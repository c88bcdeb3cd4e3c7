// Stand-in for Firebase FirebaseApp (not served): its component lookup offers only the crash reporter.
package core;

import android.content.Context;

import crashlytics.CrashReporter;

public class FirebaseApp {
    private static final FirebaseApp instance = new FirebaseApp();
    private final CrashReporter crashReporter = new CrashReporter();
    public Context applicationContext;

    /**
     * Never throws, though Firebase does when no default app exists.
     */
    public static FirebaseApp getInstance() {
        return instance;
    }

    public Object get(Class<?> type) {
        return type == CrashReporter.class ? crashReporter : null;
    }

    public void checkNotDeleted() {
    }
}
