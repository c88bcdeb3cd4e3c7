// Stand-in for the synthetic accessors R8 made in the app's own OkHttp build (real OkHttp has no static `a`); no job reaches them.
package okhttp;

import okhttp3.internal.connection.RealConnectionPool;
import okhttp3.internal.ws.RealWebSocket;

public final class OkHttpAccessors {
    public static void a(RealConnectionPool pool) {
    }

    public static void a(RealWebSocket webSocket) {
    }
}
