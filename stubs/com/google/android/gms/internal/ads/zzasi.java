// Stand-in for a Google Mobile Ads internal (signal processor); only dead ad-residue code uses it.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.net.Uri;

public class zzasi {
    public Uri zzb(Uri uri, Context context) throws zzasj {
        return uri;
    }
}
