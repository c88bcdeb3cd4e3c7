// Stand-in for Firebase Remote Config's ConfigContainer.Builder: the parts of a container, with their defaults.
package config;

import java.util.Date;

import org.json.JSONArray;
import org.json.JSONObject;

import remoteconfig.ConfigContainer;

public final class ConfigBuilder {
    public JSONObject values = new JSONObject();
    public Date fetchTime = ConfigContainer.DEFAULTS_FETCH_TIME;
    public JSONArray experiments = new JSONArray();
    public JSONObject personalizationMetadata = new JSONObject();

    public ConfigBuilder(int mask) {
    }
}
