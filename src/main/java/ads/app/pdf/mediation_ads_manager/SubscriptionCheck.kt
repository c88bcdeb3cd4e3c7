package ads.app.pdf.mediation_ads_manager

import android.content.Context

/** The premium flag as an extension, for Kotlin callers. */
fun Context.isSubscribed(): Boolean = InterAdsManagerKt.isSubscribed(this)
