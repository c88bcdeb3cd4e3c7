// Stand-in for Play Billing's BillingClientImpl: no Play service here, so it is connected at once and answers from
// a fixed catalogue; it never completes a purchase itself, only reportPurchaseForTest (a test's own call) reports one.
package billingapi;

import android.content.Context;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.android.billingclient.api.Purchase;

import java.util.Collections;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;

public final class BillingClientImpl {
    private static volatile BillingClientImpl latest;
    /** Product id of the last purchase flow started (the buy-intent request). */
    public static volatile String launchedProductId;

    public final Context context;
    public final EventLogger logger = new EventLogger();
    public final BroadcastManager broadcastManager;
    public final Handler uiHandler = new Handler(Looper.getMainLooper());
    public final String libraryVersion = "6.0.1";
    /**
     * Starts at 2, which is CONNECTED in BillingClient.ConnectionState, and no Play service is
     * ever bound.
     */
    public int connectionState = 2;
    public ServiceConnection serviceConnection;
    public boolean apiV9Supported = true, apiV15Supported = true, subscriptionsSupported = true, extraParamsSupported = true,
            multiItemSupported = true, productDetailsSupported = true, alternativeBillingEnabled, offerTokenSupported = true;

    public BillingClientImpl(Context context, PurchasesUpdatedListener listener) {
        this.context = context;
        broadcastManager = new BroadcastManager(new PurchasesReceiver(listener));
        latest = this;
        launchedProductId = null;
    }

    public boolean isReady() {
        return connectionState == 2;
    }

    public Handler resultHandler() {
        return uiHandler;
    }

    public BillingResult connectionErrorResult() {
        return BillingResults.SERVICE_DISCONNECTED;
    }

    /** The stand-in service answers at once, so a request never times out. */
    public Future<?> executeAsync(Callable<?> task, long timeoutMs, Runnable onTimeout, Handler handler) {
        // The task runs on the calling thread, and timeoutMs, onTimeout and handler go unused; the
        // library runs it on a background executor.
        FutureTask<?> future = new FutureTask<>(task);
        future.run();
        return future;
    }

    public void notifyPurchasesUpdated(BillingResult result) {
        ((PurchasesReceiver) broadcastManager.receiver).listener.onPurchasesUpdated(result, null);
    }

    /** For tests only: reports a completed (PURCHASED) purchase of productId to the latest client's listener. */
    public static void reportPurchaseForTest(String productId) {
        BillingClientImpl client = latest;
        if (client == null) throw new IllegalStateException("No billing client");
        Purchase purchase = new Purchase("{\"productId\":\"" + productId + "\",\"purchaseToken\":\"token-" + productId
                + "\",\"purchaseState\":0}");
        ((PurchasesReceiver) client.broadcastManager.receiver).listener.onPurchasesUpdated(BillingResults.OK,
                Collections.singletonList(purchase));
    }

    public static final class EventLogger {
        public void logFailure(Object event) {
            Log.w("BillingClient", String.valueOf(event));
        }

        public void logSuccess(Object event) {
            Log.d("BillingClient", String.valueOf(event));
        }
    }

    public static final class BroadcastManager {
        public final Object receiver;

        BroadcastManager(Object receiver) {
            this.receiver = receiver;
        }
    }
}
