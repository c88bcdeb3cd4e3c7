// Stand-in for a kotlinx.coroutines internal completion-handler holder (dead AdResultHandler branch).
package handlers;

public class HandlerHolder {
    public app.functional.OneArgFunction callback;
}
