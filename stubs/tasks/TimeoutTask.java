// Stand-in for Play Billing's request-timeout runnable; the stand-in service answers at once, so it never runs.
package tasks;

import billingapi.BillingClientImpl;

public final class TimeoutTask implements Runnable {
    public TimeoutTask(BillingClientImpl client, Object listener, int requestId) {
    }

    @Override
    public void run() {
    }
}
