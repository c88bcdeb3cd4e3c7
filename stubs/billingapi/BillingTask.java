// Stand-in for Play Billing's service requests: product details come from a fixed catalogue, the account owns no
// purchases, a consume succeeds.
package billingapi;

import android.os.Bundle;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class BillingTask implements Callable<Object> {
    private static final String[][] CATALOGUE = {
            {"yearly", "subs", "$29.99", "P1Y", "P3D"},
            {"monthly", "subs", "$4.99", "P1M", ""},
            {"weekly", "subs", "$1.99", "P1W", ""},
            {"lifetime", "inapp", "$49.99", "", ""}};

    private final BillingClientImpl client;
    private final Object request;
    private final Object listener;
    private final int kind;

    public BillingTask(BillingClientImpl client, Object request, Object listener, int kind) {
        this.client = client;
        this.request = request;
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public Object call() throws Exception {
        switch (kind) {
            // Consume succeeds without reading the request's purchase token, where Play consumes
            // that purchase.
            case 1:
                ((ConsumeListener) listener).onConsumeResponse(BillingResults.OK);
                return null;
            case 2:
                ((PurchasesResponseListener) listener).onPurchasesResult(BillingResults.OK, new ArrayList<>());
                return null;
            case 3:
                ArrayList<ProductDetails> found = new ArrayList<>();
                for (Object item : ((QueryProductDetailsParams) request).builder.productList) {
                    QueryProduct query = (QueryProduct) item;
                    for (String[] p : CATALOGUE) {
                        // Details come from this table, not from Play; an id asked for under
                        // another type finds no row.
                        if (p[0].equals(query.productId) && p[1].equals(query.productType)) {
                            found.add(new ProductDetails(new JSONObject().put("productId", p[0]).put("type", p[1])
                                    .put("packageName", client.context.getPackageName()).put("price", p[2])
                                    .put("billingPeriod", p[3]).put("freeTrialPeriod", p[4])
                                    .put("offerToken", "offer-" + p[0]).put("skuDetailsToken", "details-" + p[0])));
                        }
                    }
                }
                ((ProductDetailsResponseListener) listener).onProductDetailsResponse(BillingResults.OK, found);
                return null;
            default:
                // The legacy buy intent (old clients) is not offered.
                Bundle bundle = new Bundle();
                bundle.putInt("RESPONSE_CODE", 3);
                return bundle;
        }
    }
}
