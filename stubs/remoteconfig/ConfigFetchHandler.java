// Stand-in for Firebase Remote Config's ConfigFetchHandler: its metadata, its fetched-configs cache (empty) and its executor.
package remoteconfig;

import android.content.SharedPreferences;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.Executor;

public final class ConfigFetchHandler {
    /** Default minimum fetch interval: 12 hours. */
    public static final long DEFAULT_MINIMUM_FETCH_INTERVAL_IN_SECONDS = 43200L;
    public final ConfigMetadataClient metadataClient;
    public final FetchedCache fetchedConfigsCache = new FetchedCache();
    /**
     * Runs each task on the calling thread, not on a background executor as Firebase does.
     */
    public final Executor executor = Runnable::run;

    public ConfigFetchHandler(SharedPreferences metadata) {
        metadataClient = new ConfigMetadataClient(metadata);
    }

    /** The fetched-configs cache: nothing was ever fetched. */
    public static final class FetchedCache {
        public Task get() {
            return Tasks.forResult(null);
        }
    }
}
