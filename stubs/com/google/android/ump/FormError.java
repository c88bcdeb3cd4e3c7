// Stand-in for Google UMP's FormError (consent SDK, not served).
package com.google.android.ump;

/**
 * No error code or message, unlike UMP's FormError, which offers getErrorCode and getMessage.
 */
public final class FormError {
}
