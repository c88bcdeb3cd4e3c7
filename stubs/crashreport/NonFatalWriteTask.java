// Stand-in for Crashlytics' non-fatal write: the report goes to the log.
package crashreport;

import android.util.Log;

public final class NonFatalWriteTask implements Runnable {
    private final long timeMillis;
    private final Throwable error;
    private final Thread thread;

    public NonFatalWriteTask(CrashController controller, long timeMillis, Throwable error, Thread thread) {
        this.timeMillis = timeMillis;
        this.error = error;
        this.thread = thread;
    }

    @Override
    public void run() {
        // Only logs the error; Crashlytics persists a report for upload.
        Log.w("Crashlytics", "non-fatal at " + timeMillis + " on " + thread.getName(), error);
    }
}
