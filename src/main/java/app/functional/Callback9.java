package app.functional;

import runtime.Marker;

/**
 * Declares no methods of its own; only the Marker contract applies.
 */
public interface Callback9 extends Marker {
}
