// Stand-in for Play services Preconditions (dead ToastTask branches).
package common;

/**
 * Both checks do nothing, while Play services Preconditions throws on a null value or a false
 * state.
 */
public final class Guards {
    public static void checkNotNull(Object value) {}

    public static void checkState(boolean state, String message) {}
}
