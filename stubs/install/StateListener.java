// Stand-in for Play Feature Delivery's install-state listener (the on-demand module SDK is not served here).
package install;

public interface StateListener {
    void onStateUpdate(Object state);
}
