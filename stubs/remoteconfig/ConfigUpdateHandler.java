// Stand-in for Firebase Remote Config's activate step: nothing was fetched, so the defaults stay and activate answers false.
package remoteconfig;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class ConfigUpdateHandler implements SuccessContinuation {
    public ConfigUpdateHandler(RemoteConfig config) {
    }

    @Override
    public Task then(Object fetched) {
        return Tasks.forResult(Boolean.FALSE);
    }
}
