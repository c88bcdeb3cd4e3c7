// Stand-in for Play Billing's BillingResult.
package billingapi;

/**
 * Public fields here, not Play's getResponseCode/getDebugMessage getters.
 */
public final class BillingResult {
    public final int responseCode;
    public final String debugMessage;

    public BillingResult(int responseCode, String debugMessage) {
        this.responseCode = responseCode;
        this.debugMessage = debugMessage;
    }

    @Override
    public String toString() {
        return "Response code: " + responseCode + ", Debug message: " + debugMessage;
    }
}
