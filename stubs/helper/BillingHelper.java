// Stand-in for Play Billing's BillingFlowParams.ProductDetailsParams.Builder.
package helper;

import billingapi.ProductDetails;

public final class BillingHelper {
    public ProductDetails productDetails;
    public String offerToken;
}
