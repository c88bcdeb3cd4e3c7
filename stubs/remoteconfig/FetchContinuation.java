// Stand-in for Firebase Remote Config's fetch step (fetchIfCacheExpiredAndNotThrottled): no server here, so a fetch brings nothing new.
package remoteconfig;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class FetchContinuation implements Continuation {
    public FetchContinuation(ConfigFetchHandler handler, long minimumFetchInterval, int kind) {
    }

    @Override
    public Object then(Task cachedConfigs) {
        return Tasks.forResult(null);
    }
}
