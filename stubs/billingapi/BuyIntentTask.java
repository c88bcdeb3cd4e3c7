// Stand-in for Play Billing's buy-intent request: records the product; there is no purchase screen here, so nothing
// is bought.
package billingapi;

import android.os.Bundle;

import java.util.concurrent.Callable;

public final class BuyIntentTask implements Callable<Bundle> {
    private final String productId;

    public BuyIntentTask(BillingClientImpl client, int apiVersion, String productId, String productType,
                         BillingFlowParams params, Bundle extras) {
        this.productId = productId;
    }

    @Override
    public Bundle call() {
        BillingClientImpl.launchedProductId = productId;
        Bundle bundle = new Bundle();
        bundle.putInt("RESPONSE_CODE", 0);
        return bundle;
    }
}
