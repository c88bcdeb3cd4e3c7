// Stand-in for Play Billing's internal Iterables.getFirst.
package com.google.android.gms.internal.play_billing;

import java.util.Iterator;

public final class zzak {
    public static <T> T zza(Iterable<? extends T> items, T fallback) {
        Iterator<? extends T> it = items.iterator();
        return it.hasNext() ? it.next() : fallback;
    }
}
