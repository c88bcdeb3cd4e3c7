// Stand-in for Firebase Remote Config's ConfigFetchHandler: its metadata, its fetched-configs cache (empty) and its executor.
package ha;

import android.content.SharedPreferences;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.Executor;

public final class d_2 {
    /** Backoff durations in minutes. */
    public static int[] j = {2, 4, 8, 16, 32, 64, 128, 256};
    /** Default minimum fetch interval: 12 hours. */
    public static final long i = 43200L;
    public final f_2 g;
    public final FetchedCache e = new FetchedCache();
    public final Executor c = Runnable::run;

    public d_2(SharedPreferences metadata) {
        g = new f_2(metadata);
    }

    /** The fetched-configs cache: nothing was ever fetched. */
    public static final class FetchedCache {
        public Task b() {
            return Tasks.forResult(null);
        }
    }
}
