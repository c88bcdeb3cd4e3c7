// Stand-in for Firebase Remote Config's ConfigContainer: a set of config values with their fetch time.
package remoteconfig;

import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ConfigContainer {
    /** Fetch time of the defaults. */
    public static final Date DEFAULTS_FETCH_TIME = new Date(0L);
    public final JSONObject configs;
    public final Date fetchTime;

    public ConfigContainer(JSONObject configs, Date fetchTime, JSONArray abtExperiments, JSONObject personalizationMetadata) throws JSONException {
        // Copies only the values; Firebase also keeps experiments and personalization metadata.
        this.configs = new JSONObject(configs.toString());
        this.fetchTime = fetchTime;
    }
}
