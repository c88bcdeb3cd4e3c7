// Stand-in for Play Billing's ConsumeResponseListener.
package billingapi;

public interface ConsumeListener {
    void onConsumeResponse(BillingResult result);
}
