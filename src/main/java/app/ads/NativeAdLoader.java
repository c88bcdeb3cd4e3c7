/*
 * A static helper that either hides the container or fills it with a freshly inflated layout, then
 * passes that view to onResult to be filled in.
 */
package app.ads;

import ads.app.pdf.mediation_ads_manager.InterAdsManagerKt;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import app.functional.OneArgFunction;

/** Shows a native ad in its container, except for subscribers or when its remote flag is off. */
public final class NativeAdLoader {

    public static void loadNativeAd(Activity activity, int kind, ViewGroup container, int layoutRes, AdPlacement placement, String remoteFlagKey, OneArgFunction onResult) {
        // With no container it returns without calling onResult.
        if (container == null) return;
        // A null flag key means only the subscription decides.
        if (InterAdsManagerKt.isSubscribed(activity) || (remoteFlagKey != null && !InterAdsManagerKt.isRemoteFlagEnabled(remoteFlagKey))) {
            // The container is cleared as well as hidden, so an earlier ad view does not stay
            // behind.
            container.removeAllViews();
            container.setVisibility(View.GONE);
            return;
        }
        View adView = activity.getLayoutInflater().inflate(layoutRes, container, false);
        container.removeAllViews();
        container.addView(adView);
        container.setVisibility(View.VISIBLE);
        if (onResult != null) onResult.invoke(adView);
    }
}
