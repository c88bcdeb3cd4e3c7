package app.functional;

import runtime.Marker;

/**
 * Zero-argument callback returning a value; the interstitial loader ignores the result.
 */
public interface SupplierCallback extends Marker {
    Object get();
}
