// Stand-in for a Google Mobile Ads internal (processing exception); only dead ad-residue code uses it.
package com.google.android.gms.internal.ads;

public class zzasj extends Exception {
}
