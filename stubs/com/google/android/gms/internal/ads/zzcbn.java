// Stand-in for a Google Mobile Ads internal (logger); only dead ad-residue code uses it.
package com.google.android.gms.internal.ads;

public class zzcbn {
    public static void zzk(String message, Throwable throwable) {
    }
}
