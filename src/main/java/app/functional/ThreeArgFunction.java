package app.functional;

import runtime.Marker;

/**
 * Untyped three-argument function; unlike the others, its method is named apply.
 */
public interface ThreeArgFunction extends Marker {
    Object apply(Object obj, Object obj2, Object obj3);
}
