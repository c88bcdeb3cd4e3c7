package app.functional;

import kotlin.Function;

/**
 * Untyped two-argument function; callers cast both the arguments and the result.
 */
public interface TwoArgFunction extends Function {
    Object invoke(Object obj, Object obj2);
}
