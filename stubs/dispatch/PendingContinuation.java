// Stand-in for kotlinx.coroutines CancellableContinuation.resumeUndispatched as ToastTask calls it (dead branch).
package dispatch;

public interface PendingContinuation {
    void resumeUndispatched(Dispatcher dispatcher);
}
