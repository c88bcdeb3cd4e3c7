// Stand-in for kotlinx.coroutines.android HandlerContext (dead ToastTask branch).
package handler;

public abstract class HandlerDispatcher extends dispatch.Dispatcher {
}
