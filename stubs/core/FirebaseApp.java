// Stand-in for Firebase FirebaseApp (not served); only dead Firebase residue uses it.
package core;

import android.content.Context;

public class FirebaseApp {
    public Context applicationContext;

    public void checkNotDeleted() {
    }
}
