// Stand-in for static accessors to the bodies of OkHttp's connection-pool cleanup runnable and web-socket writer
// runnable (real OkHttp has no such static methods); nothing in the app reaches them.
package okhttp;

import okhttp3.internal.connection.RealConnectionPool;
import okhttp3.internal.ws.RealWebSocket;

public final class OkHttpAccessors {
    public static void runCleanup(RealConnectionPool pool) {
    }

    public static void runWriter(RealWebSocket webSocket) {
    }
}
