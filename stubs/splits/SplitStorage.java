// Stand-in for Play Feature Delivery SplitCompat storage (dead ToastTask branch).
package splits;

public class SplitStorage {
    public static final java.util.concurrent.atomic.AtomicReference instance = new java.util.concurrent.atomic.AtomicReference();

    public void removeInstalled(java.util.Set splitNames) {}
}
