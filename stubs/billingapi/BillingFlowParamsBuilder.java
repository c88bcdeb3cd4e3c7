// Stand-in for Play Billing's BillingFlowParams.Builder.
package billingapi;

/**
 * No build() or its Play Billing checks here.
 */
public final class BillingFlowParamsBuilder {
    public Object subscriptionUpdateParams;
    public Object productDetailsParamsList;
    public Object skuDetailsList;
    public Object accountId;
    public Object profileId;
    public boolean offerPersonalized;
}
