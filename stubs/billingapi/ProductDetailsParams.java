// Stand-in for Play Billing's BillingFlowParams.ProductDetailsParams.
package billingapi;

import helper.BillingHelper;

public final class ProductDetailsParams {
    public final ProductDetails productDetails;
    public final String offerToken;

    /**
     * No null checks, unlike Play's build().
     */
    public ProductDetailsParams(BillingHelper builder) {
        productDetails = builder.productDetails;
        offerToken = builder.offerToken;
    }
}
