/*
 * Kotlin Function2 over objects; invoke takes two arguments and returns one.
 */
package app.functional;

import kotlin.jvm.functions.Function2;

public interface TwoArgFunction extends Function2<Object, Object, Object> {
    Object invoke(Object obj, Object obj2);
}
