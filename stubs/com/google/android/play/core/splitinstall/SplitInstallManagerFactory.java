// Stand-in for Play Feature Delivery's SplitInstallManagerFactory (on-demand module installer).
package com.google.android.play.core.splitinstall;

import android.content.Context;

public final class SplitInstallManagerFactory {
    public static SplitInstallManager create(Context context) {
        // The context is ignored; every manager made here shares the one static installed set.
        return new SplitInstallManager();
    }
}
