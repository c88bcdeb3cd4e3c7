// Stand-in for Play Billing's internal Preconditions.checkNotNull.
package com.google.android.gms.internal.play_billing;

public final class zzx {
    public static <T> T zzc(T reference, String message) {
        if (reference == null) throw new NullPointerException(message);
        return reference;
    }
}
