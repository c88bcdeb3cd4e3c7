/*
 * Kotlin function type whose single invoke method maps one object to another.
 */
package app.functional;

import kotlin.Function;

public interface OneArgFunction extends Function {
    Object invoke(Object obj);
}
