// Stand-in for Play Billing's BillingClientStateListener.
package billingapi;

public interface BillingClientStateListener {
    void onBillingSetupFinished(BillingResult result);
}
