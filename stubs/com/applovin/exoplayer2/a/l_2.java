// Stand-in for Firebase Remote Config's fetch step (fetchIfCacheExpiredAndNotThrottled): no server here, so a fetch brings nothing new.
package com.applovin.exoplayer2.a;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class l_2 implements Continuation {
    public l_2(ha.d_2 handler, long minimumFetchInterval, int kind) {
    }

    @Override
    public Object then(Task cachedConfigs) {
        return Tasks.forResult(null);
    }
}
