// Stand-in for Play Billing's purchases-updated receiver: holds the app's listener.
package billingapi;

public final class PurchasesReceiver {
    public final PurchasesUpdatedListener listener;

    public PurchasesReceiver(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }
}
