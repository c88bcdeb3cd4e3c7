// Stand-in for Play Feature Delivery's install session state (the on-demand module SDK is not served here).
package install;

import android.os.Bundle;

public class InstallState {
    public int installStatus;
    public int sessionId;
    public long bytesDownloaded;
    public long totalBytes;

    public static InstallState fromBundle(Bundle bundle) {
        // Ignores the bundle and gives a state with every field zero.
        return new InstallState();
    }
}
