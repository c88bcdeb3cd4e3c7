// Stand-in for kotlinx.coroutines internal callUndeliveredElement (dead AdResultHandler branch).
package callbacks;

public final class CallbackUtils {
    public static void invokeWithContext(app.functional.OneArgFunction fn, Object element, kotlin.coroutines.CoroutineContext context) {}
}
