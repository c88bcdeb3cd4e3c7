/*
 * A static lookup of DelegateApp's cameraInterAd that hands the actual showing to that ad.
 */
package helper;

import ads.app.pdf.mediation_ads_manager.InterAdPair;

import android.app.Activity;

import free.translate.languagetranslator.cameratranslation.voicetranslator.DelegateApp;

/** Shows the camera interstitial that DelegateApp holds. */
public final class AdHelper {
    public final Activity activity;

    public AdHelper(Activity activity) {
        this.activity = activity;
    }

    /** True when a camera ad was there to show (see InterAdPair.showAd). */
    public static boolean showAd(Activity activity, boolean hasDelay) {
        InterAdPair ad = ((DelegateApp) activity.getApplication()).cameraInterAd;
        // With no ad held it returns false without trying; otherwise the result is whatever the
        // ad's showAd returns.
        return ad != null && ad.showAd(activity, hasDelay);
    }
}
