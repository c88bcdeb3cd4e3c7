// Stand-in for Play Billing's ConsumeParams.
package consume;

public final class ConsumeParams {
    public String purchaseToken;
}
