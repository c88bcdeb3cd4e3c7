// Stand-in for the synthetic accessors R8 made in the app's own OkHttp build for the bodies of the connection pool's
// cleanup runnable and the web socket's writer runnable (real OkHttp has no such static methods); no job reaches them.
package okhttp;

import okhttp3.internal.connection.RealConnectionPool;
import okhttp3.internal.ws.RealWebSocket;

public final class OkHttpAccessors {
    public static void runCleanup(RealConnectionPool pool) {
    }

    public static void runWriter(RealWebSocket webSocket) {
    }
}
