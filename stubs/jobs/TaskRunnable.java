// Stand-in for a Firebase Analytics internal runnable (dead HandlerComponent code).
package jobs;

public class TaskRunnable implements Runnable {
    public TaskRunnable(app.tasks.HandlerComponent component, int kind) {}

    @Override
    public void run() {}
}
