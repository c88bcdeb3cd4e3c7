// Stand-in for Play Billing's BillingFlowParams.
package billingapi;

import java.util.List;

public final class BillingFlowParams {
    public boolean hasPackageName;
    public String obfuscatedAccountId;
    public String obfuscatedProfileId;
    public Object subscriptionUpdateParams;
    public Object skuDetailsList;
    public boolean offerPersonalized;
    public List<?> productDetailsParamsList;
}
