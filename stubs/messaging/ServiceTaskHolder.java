// Stand-in for Firebase Messaging's service bind request (not served); only dead residue uses it.
package messaging;

import android.content.Intent;

import com.google.android.gms.tasks.TaskCompletionSource;

public class ServiceTaskHolder {
    public Intent intent;
    public TaskCompletionSource taskCompletionSource;
}
