// Stand-in for Firebase Installations' CrossProcessLock (not served); only dead residue uses it.
package locks;

import android.content.Context;

public class CrossProcessLock {
    public static CrossProcessLock acquire(Context context) {
        // Always null, as the real acquire gives when the lock cannot be taken.
        return null;
    }

    public void release() {
    }
}
