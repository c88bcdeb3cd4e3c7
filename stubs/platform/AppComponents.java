// Stand-in for FirebaseApp's component lookup: only the crash reporter is offered.
package platform;

import crashlytics.CrashReporter;

public final class AppComponents {
    private static final AppComponents instance = new AppComponents();
    private final CrashReporter crashReporter = new CrashReporter();

    public static AppComponents getInstance() {
        return instance;
    }

    public Object get(Class<?> type) {
        return type == CrashReporter.class ? crashReporter : null;
    }
}
