/*
 * Kotlin function type declaring apply over three objects and returning an object.
 */
package app.functional;

import kotlin.Function;

public interface ThreeArgFunction extends Function {
    Object apply(Object obj, Object obj2, Object obj3);
}
