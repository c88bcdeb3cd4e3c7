// Stand-in for a Google Mobile Ads internal (flag holder); only dead ad-residue code uses it.
package com.google.android.gms.internal.ads;

public class zzbej {
    public static final zzbej zzd = new zzbej();

    public Object zze() {
        return null;
    }
}
