// Stand-in for Crashlytics' CrashlyticsBackgroundWorker: runs the submitted task at once.
package workers;

import tasks.WorkerTask;

public final class BackgroundWorker {
    public void submit(WorkerTask task) {
        // Runs the task on the caller's thread, unlike Crashlytics, which queues it on a
        // background executor.
        task.run();
    }
}
