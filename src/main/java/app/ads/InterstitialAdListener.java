/*
 * Routes the MAX SDK callbacks for a single interstitial to optional caller hooks; a null hook is
 * simply skipped. Reloading, when enabled, reuses the same MaxInterstitialAd, so one listener
 * serves its whole series of loads.
 */
package app.ads;

import ads.app.pdf.mediation_ads_manager.InterAdPair;

import app.functional.OneArgFunction;
import app.functional.SupplierCallback;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;

/**
 * Listener of one interstitial: a loaded ad goes to onLoaded, a failed load runs the fallback,
 * a closed ad runs onHidden and, with reload, loads the next one.
 */
public final class InterstitialAdListener implements MaxAdListener {
    private final OneArgFunction onLoaded;
    private final MaxInterstitialAd ad;
    private final SupplierCallback fallback;
    private final boolean reload;
    private final SupplierCallback onHidden;

    public InterstitialAdListener(OneArgFunction onLoaded, MaxInterstitialAd ad, SupplierCallback fallback, boolean reload, SupplierCallback onHidden) {
        this.onLoaded = onLoaded;
        this.ad = ad;
        this.fallback = fallback;
        this.reload = reload;
        this.onHidden = onHidden;
    }

    @Override
    public void onAdLoaded(MaxAd maxAd) {
        // Wraps the listened ad object rather than the callback's MaxAd, so the caller receives
        // something it can show.
        if (onLoaded != null) onLoaded.invoke(new InterAdPair(ad));
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
        if (fallback != null) fallback.get();
    }

    @Override
    public void onAdDisplayed(MaxAd maxAd) {
    }

    @Override
    public void onAdHidden(MaxAd maxAd) {
        // onHidden runs before the reload starts.
        if (onHidden != null) onHidden.get();
        if (reload) ad.loadAd();
    }

    @Override
    public void onAdClicked(MaxAd maxAd) {
    }

    @Override
    public void onAdDisplayFailed(MaxAd maxAd, MaxError error) {
        // A failed display also reloads, but onHidden is not called here, so code waiting on
        // onHidden receives no signal.
        if (reload) ad.loadAd();
    }
}
