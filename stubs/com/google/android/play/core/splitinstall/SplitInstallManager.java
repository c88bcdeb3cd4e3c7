// Stand-in for Play Feature Delivery's SplitInstallManager: the on-demand OCR module counts as installed.
package com.google.android.play.core.splitinstall;

import java.util.HashSet;
import java.util.Set;

public class SplitInstallManager {
    /** The installed on-demand modules; a test may remove "ocr" to see the app without it. */
    public static final Set<String> INSTALLED = new HashSet<>(Set.of("ocr"));

    public Set<String> getInstalledModules() {
        return new HashSet<>(INSTALLED);
    }
}
