// Stand-in for Play Billing's table of BillingResult constants.
package billingapi;

public final class BillingResults {
    public static final BillingResult OK = create(0, "");
    public static final BillingResult SERVICE_DISCONNECTED = create(-1, "Service connection is disconnected.");
    public static final BillingResult SERVICE_TIMEOUT = create(-3, "Timeout communicating with service.");
    public static final BillingResult FEATURE_NOT_SUPPORTED = create(-2, "Client does not support this feature.");
    public static final BillingResult SUBSCRIPTIONS_NOT_SUPPORTED = create(-2, "Client does not support subscriptions.");
    public static final BillingResult EXTRA_PARAMS_NOT_SUPPORTED = create(-2, "Client does not support extra params.");
    public static final BillingResult MULTI_ITEM_NOT_SUPPORTED = create(-2, "Client does not support multi-item purchases.");
    public static final BillingResult PRODUCT_DETAILS_NOT_SUPPORTED = create(-2, "Client does not support ProductDetails.");
    public static final BillingResult OFFER_TOKEN_NOT_SUPPORTED = create(-2, "Client does not support offer tokens.");
    public static final BillingResult BILLING_UNAVAILABLE = create(3, "Billing service unavailable on device.");
    public static final BillingResult CLIENT_CONNECTING = create(5, "Client is already connecting.");
    public static final BillingResult INVALID_PURCHASE_TOKEN = create(5, "Invalid purchase token.");
    public static final BillingResult INVALID_PRODUCT_TYPE = create(5, "Invalid product type.");
    public static final BillingResult NO_PURCHASES_LISTENER = create(5, "No valid listener for purchases updates.");

    public static BillingResult create(int responseCode, String debugMessage) {
        return new BillingResult(responseCode, debugMessage);
    }
}
