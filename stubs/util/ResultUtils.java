// Stand-in for the billing library's ProductDetails.toSubscriptionProduct() conversion.
package util;

import billingapi.ProductDetails;
import com.shady.billing.model.SubscriptionProduct;

public final class ResultUtils {
    /** Null for a product that is not a subscription. */
    public static SubscriptionProduct toSubscriptionProduct(ProductDetails product) {
        if (!"subs".equals(product.productType)) return null;
        ProductDetails.Offer offer = product.offer();
        return new SubscriptionProduct(offer.price, offer.billingPeriod, offer.freeTrialPeriod);
    }
}
