package app.functional;

import runtime.Marker;

/**
 * Untyped two-argument function; callers cast both the arguments and the result.
 */
public interface TwoArgFunction extends Marker {
    Object invoke(Object obj, Object obj2);
}
