// Stand-in for Firebase Remote Config's ConfigContainer.Builder: the parts of a container, with their defaults.
package config;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ConfigBuilder {
    public Object values = new JSONObject();
    public Object fetchTime = ha.b_2.f;
    public Object experiments = new JSONArray();
    public Object configs = new JSONObject();

    public ConfigBuilder(int mask) {
    }
}
