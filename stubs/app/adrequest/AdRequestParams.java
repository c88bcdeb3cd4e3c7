// Stand-in for a Google Mobile Ads internal (ad request parameters); only dead ad-residue code uses it.
package app.adrequest;

import java.util.Map;

public class AdRequestParams {
    public String query;
    public String publisherId;
    public String appVersion;
    public Map<String, String> extras;
}
