// Stand-in for Play Billing's BillingFlowParams.SubscriptionUpdateParams (inlined under this name).
package androidx.activity.result;

public final class j_2 {
    public int a;
    public int b;
    public Object c;
    public Object d;
}
