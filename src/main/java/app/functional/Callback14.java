/*
 * Marker function type extending kotlin.Function, with no methods of its own.
 */
package app.functional;

import kotlin.Function;

public interface Callback14 extends Function {
}
