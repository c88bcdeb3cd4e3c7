// Stand-in for a kotlinx.coroutines internal marker symbol (dead AdResultHandler branch).
package handlers;

public final class Markers {
    public static final Object SENTINEL = new Object();
}
