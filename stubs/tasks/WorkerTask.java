// Stand-in for Crashlytics' worker task wrapper: runs the wrapped write.
package tasks;

import workers.BackgroundWorker;

public final class WorkerTask implements Runnable {
    private final Runnable task;

    public WorkerTask(int kind, BackgroundWorker worker, Runnable task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.run();
    }
}
