/*
 * Checks that the activity helper has a billing manager, then wraps the repository's yearly flow
 * in a BillingFlow and collects it with a PriceLabelUpdater for the given text view.
 */
package app.core

import acom.scanner.pdf.billingf.subscription.Premium_1_Activity
import android.widget.TextView
import app.billing.ActivityHelper
import app.billing.BillingFlow
import app.billing.BillingRepositoryProvider
import flows.FlowUtils

suspend fun PremiumLoadCoroutine(activity: Premium_1_Activity, textView: TextView) {
    // Fails with a NullPointerException when the billing manager is missing
    (activity.viewModel.value as ActivityHelper).billingManager()!!
    val repository = BillingRepositoryProvider.getRepository()
    FlowUtils.collectLatest(
        BillingFlow(repository.yearlyFlow, activity, 4),
        PriceLabelUpdater(activity, textView, null)
    )
}
