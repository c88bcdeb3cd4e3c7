// Stand-in for androidx.core HandlerCompat.createAsync (dead DispatchRunnable branch).
package app.handlers;

public final class AsyncHandlerFactory {
    public static android.os.Handler create(android.os.Looper looper) {
        return null;
    }
}
