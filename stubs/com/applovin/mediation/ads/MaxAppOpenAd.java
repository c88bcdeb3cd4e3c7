// Stand-in for AppLovin MAX's app-open ad: a load succeeds at once; a show is recorded on AppLovinSdk.shownAdUnits and closes at once.
package com.applovin.mediation.ads;

import android.content.Context;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.sdk.AppLovinSdk;

public class MaxAppOpenAd {
    private final String adUnitId;
    private final Context context;
    private final MaxAd ad = new MaxAd() {};
    private MaxAdListener listener;
    private boolean ready;

    public MaxAppOpenAd(String adUnitId, Context context) {
        this.adUnitId = adUnitId;
        this.context = context;
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        ready = true;
        if (listener != null) listener.onAdLoaded(ad);
    }

    public boolean isReady() {
        return ready;
    }

    public void showAd(String placement) {
        if (!ready) {
            if (listener != null) listener.onAdDisplayFailed(ad, new MaxError() {});
            return;
        }
        ready = false;
        AppLovinSdk.getInstance(context).shownAdUnits.add(adUnitId);
        if (listener != null) {
            listener.onAdDisplayed(ad);
            listener.onAdHidden(ad);
        }
    }
}
