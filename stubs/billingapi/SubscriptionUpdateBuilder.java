// Stand-in for Play Billing's BillingFlowParams.SubscriptionUpdateParams.Builder.
package billingapi;

public final class SubscriptionUpdateBuilder {
    public boolean skipOldPurchaseCheck;
}
