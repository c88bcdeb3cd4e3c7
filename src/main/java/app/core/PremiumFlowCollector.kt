/*
 * Hands the activity helper's finishFlow to FlowUtils.collectLatest with a FinishOnFlagCollector
 * bound to the activity.
 */
package app.core

import acom.scanner.pdf.billingf.subscription.Premium_1_Activity
import app.billing.ActivityHelper
import flows.FlowUtils

suspend fun PremiumFlowCollector(activity: Premium_1_Activity) {
    FlowUtils.collectLatest(
        (activity.viewModel.value as ActivityHelper).finishFlow,
        FinishOnFlagCollector(activity, null)
    )
}
