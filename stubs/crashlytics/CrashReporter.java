// Stand-in for Firebase Crashlytics (FirebaseCrashlytics): its core holds the controller that records non-fatal errors.
package crashlytics;

import crashreport.CrashController;

public final class CrashReporter {
    public final Core core = new Core();

    public static final class Core {
        public final CrashController controller = new CrashController();
    }
}
