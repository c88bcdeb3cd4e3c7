// Stand-in for Play Feature Delivery's install session state (the on-demand module SDK is not served here).
package install;

public class InstallState {
    public int installStatus;
    public int sessionId;
    public long bytesDownloaded;
    public long totalBytes;
}
