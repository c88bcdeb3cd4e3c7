// Stand-in for kotlinx.coroutines LimitedDispatcher (dead ToastTask worker loop).
package scheduling;

public abstract class BoundedDispatcher {
    public static java.util.concurrent.atomic.AtomicIntegerFieldUpdater runningWorkers;
    public dispatch.Dispatcher dispatcher;

    public Runnable nextTask() {
        return null;
    }
}
