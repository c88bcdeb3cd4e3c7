/*
 * Kotlin Function0 whose invoke forwards to get, so callers may use either.
 */
package app.functional;

import kotlin.jvm.functions.Function0;

public interface SupplierCallback extends Function0 {
    Object get();

    default Object invoke() { return get(); }
}
