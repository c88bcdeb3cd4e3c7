/*
 * Handles clicks on the premium screen, with the kind chosen at construction deciding the action:
 * 0 closes the activity, 1 starts a purchase of the product held by the yearly flow, and any other
 * value starts a purchase for the monthly flow. Both purchase paths fetch the shared
 * BillingManager from BillingRepositoryProvider and launch the flow from this activity.
 */
package app.core;

import acom.scanner.pdf.billingf.subscription.Premium_1_Activity;

import app.billing.ActivityHelper;
import app.billing.BillingManager;
import app.billing.BillingRepositoryProvider;

import kotlin.jvm.internal.Intrinsics;

import logging.Logger;

import billingapi.ProductDetails;

public final class ClickHandler implements android.view.View.OnClickListener {

    public final int kind;
    public final Premium_1_Activity activity;

    public ClickHandler(Premium_1_Activity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(android.view.View view) {

        switch(kind) {
            case 0:
                int i = Premium_1_Activity.STATE_NONE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.finish();
                return;
            case 1: {
        Premium_1_Activity this$ = activity;
        int i2 = Premium_1_Activity.STATE_NONE;
        Intrinsics.checkNotNullParameter(this$, "this$0");
        Logger.log();
        ((ActivityHelper) this$.viewModel.getValue()).billing().getClass();
        BillingManager billingManager = BillingRepositoryProvider.getInstance();
        // The yearly flow's value is read and cast to ProductDetails at click time, so whatever
        // product it holds at that moment is the one passed to the purchase flow.
        billingManager.launchPurchaseFlow(this$, (ProductDetails) billingManager.getYearlyFlow().getValue());
                return;
            }
            default: {
        Premium_1_Activity this$2 = activity;
        int i3 = Premium_1_Activity.STATE_NONE;
        Intrinsics.checkNotNullParameter(this$2, "this$0");
        ((ActivityHelper) this$2.viewModel.getValue()).billing().getClass();
        BillingManager billingManager2 = BillingRepositoryProvider.getInstance();
        billingManager2.launchPurchaseFlow(this$2, (ProductDetails) billingManager2.getMonthlyFlow().getValue());
                return;
            }
        }
	}

}
