// Stand-in for kotlinx.coroutines LimitedDispatcher (dead ToastTask worker loop).
package scheduling;

public abstract class BoundedDispatcher {
    public dispatch.Dispatcher dispatcher;

    public Runnable nextTask() {
        return null;
    }
}
