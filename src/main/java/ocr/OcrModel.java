/*
 * Passes the installer's set of installed module names straight through; nothing is cached, so
 * each call gives the installer's current answer.
 */
package ocr;

import com.google.android.play.core.splitinstall.SplitInstallManager;

import java.util.Set;

/** State of the on-demand OCR (camera) module: the module names the installer reports installed. */
public final class OcrModel {
    public final SplitInstallManager installer;

    public OcrModel(SplitInstallManager installer) {
        this.installer = installer;
    }

    public Set<String> getInstalledModules() {
        return installer.getInstalledModules();
    }
}
