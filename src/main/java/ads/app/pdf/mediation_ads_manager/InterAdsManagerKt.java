package ads.app.pdf.mediation_ads_manager;

import app.functional.OneArgFunction;
import app.functional.SupplierCallback;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import androidx.annotation.Keep;

import app.ads.InterstitialAdListener;

import com.applovin.mediation.ads.MaxInterstitialAd;

import free.translate.languagetranslator.cameratranslation.voicetranslator.R;

import remoteconfig.RemoteConfig;

import app.main.PreferenceStore;

public final class InterAdsManagerKt {
    /**
     * Reads the flag from RemoteConfig and logs the key with its value.
     */
    public static final boolean isRemoteFlagEnabled(String key) {
        boolean enabled = RemoteConfig.getInstance().getBoolean(key);
        Log.w("key:" + key + " value " + enabled, "");
        return enabled;
    }

    /**
     * Returns false when the subscription preference was never stored.
     */
    public static final boolean isSubscribed(Context context) {
        PreferenceStore store = new PreferenceStore(context);
        String string = context.getString(R.string.PREF_IS_SUBSCRIBED);
        return store.preferences.getBoolean(string, false);
    }

    @Keep
    public static final void loadInterstitialAd(Activity activity, app.ads.AdPlacement placement, boolean reload, OneArgFunction onLoaded, SupplierCallback onHidden, SupplierCallback fallback, String str) {
        // A null key skips the remote check. When the user is subscribed or the flag is off, only
        // the fallback runs.
        if (isSubscribed(activity) || (!(str == null || isRemoteFlagEnabled(str)))) {
            Log.e("subsrcibed or off ", "");
            Log.e("flow666->3>", "");
            if (fallback != null) {
                fallback.get();
                return;
            }
            return;
        }
        Log.e("flow666->4>", "");
        Number adUnitID = placement.getAdUnitID();
        // A null ad unit ID or an empty resolved string also ends in the fallback.
        String string = adUnitID != null ? activity.getString(adUnitID.intValue()) : null;
        Log.e("flow666->5>" + string, "");
        if (!(string == null || string.length() == 0)) {
            // A new ad is created and loaded on every call. onLoaded, onHidden and reload go only to
            // its listener.
            MaxInterstitialAd maxInterstitialAd = new MaxInterstitialAd(string, activity);
            Log.e("flow666->6>", "");
            Log.e("flow666->13>", "");
            maxInterstitialAd.setListener(new InterstitialAdListener(onLoaded, maxInterstitialAd, fallback, reload, onHidden));
            maxInterstitialAd.loadAd();
            return;
        }
        Log.e("flow666->14>", "");
        if (fallback != null) {
            fallback.get();
        }
    }
}
