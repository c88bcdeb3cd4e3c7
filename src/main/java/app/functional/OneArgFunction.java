package app.functional;

import runtime.Marker;

/**
 * Untyped one-argument function; callers cast both the argument and the result.
 */
public interface OneArgFunction extends Marker {
    Object invoke(Object obj);
}
