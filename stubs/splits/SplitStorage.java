// Stand-in for Play Feature Delivery SplitCompat storage (dead ToastTask branch).
package splits;

public class SplitStorage {
    public void removeInstalled(java.util.Set splitNames) {}
}
