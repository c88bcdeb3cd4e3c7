// Stand-in for Crashlytics' CrashlyticsController: owns the worker that writes reports.
package crashreport;

import workers.BackgroundWorker;

public final class CrashController {
    public final BackgroundWorker backgroundWorker = new BackgroundWorker();
}
