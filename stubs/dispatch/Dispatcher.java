// Stand-in for kotlinx.coroutines CoroutineDispatcher internals as ToastTask calls them (dead branch).
package dispatch;

public abstract class Dispatcher {
    public boolean isDispatchNeeded() {
        // Always false, where the kotlinx default answers true.
        return false;
    }

    public void dispatch(scheduling.BoundedDispatcher context, Runnable block) {}
}
