// Stand-in for Play Billing's ProductDetails (the one product type the app uses), read from the product JSON.
package billingapi;

import org.json.JSONObject;

public final class ProductDetails {
    public final JSONObject json;
    public final String productId;
    public final String productType;
    public final String detailsToken;
    public final String serializedDocId;

    public ProductDetails(JSONObject json) {
        this.json = json;
        productId = json.optString("productId");
        productType = json.optString("type");
        detailsToken = json.optString("skuDetailsToken");
        serializedDocId = json.optString("serializedDocid", null);
    }

    /** The offer the product is sold with (for a subscription, its base plan). */
    public Offer offer() {
        return new Offer(json);
    }

    public Offer oneTimeOfferDetails() {
        return "inapp".equals(productType) ? offer() : null;
    }

    @Override
    public String toString() {
        return "ProductDetails{jsonString='" + json + "'}";
    }

    public static final class Offer {
        public final String price;
        public final String billingPeriod;
        public final String freeTrialPeriod;
        public final String offerToken;

        Offer(JSONObject json) {
            price = json.optString("price");
            billingPeriod = json.optString("billingPeriod");
            freeTrialPeriod = json.optString("freeTrialPeriod");
            offerToken = json.optString("offerToken");
        }
    }
}
