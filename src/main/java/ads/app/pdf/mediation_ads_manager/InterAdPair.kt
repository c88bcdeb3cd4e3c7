/*
 * Wraps an optional interstitial ad and shows it unless the activity reports a subscription,
 * optionally waiting on the shared InterDelayTimer.
 */
package ads.app.pdf.mediation_ads_manager

import android.app.Activity
import android.util.Log
import androidx.annotation.Keep
import com.applovin.mediation.ads.MaxInterstitialAd

@Keep
data class InterAdPair(
    val interAd: MaxInterstitialAd?
) {

    fun showAd(context: Activity, hasDelay: Boolean = false): Boolean {
        Log.e("flow666->15>", "")
        var handled = false
        if (!context.isSubscribed() && interAd != null) {

            if (hasDelay) {
                if (InterDelayTimer.isDelaySpent()) {
                    interAd.showAd()
                }
            } else {
                interAd.showAd()
            }

            // Reports handled whenever the ad exists and the user is not subscribed, even if the
            // delay check skipped showing it.
            handled = true
        }
        Log.e("flow666->16>", "")
        return handled

    }

    fun isLoaded() = interAd != null

}
