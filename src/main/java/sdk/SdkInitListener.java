/*
 * Serves as the ad SDK's initialization callback and as a SupplierCallback: onSdkInitialized
 * builds an AppOpenManager with the app-open ad unit from resources and registers this listener on
 * the app, and from then on get returns that manager.
 */
package sdk;

import ads.app.pdf.mediation_ads_manager.AppOpenManager;

import app.functional.SupplierCallback;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;

import free.translate.languagetranslator.cameratranslation.voicetranslator.DelegateApp;
import free.translate.languagetranslator.cameratranslation.voicetranslator.R;

/** Once the ad SDK is ready, creates the app-open ad manager and hands it to DelegateApp. */
public final class SdkInitListener implements AppLovinSdk.SdkInitializationListener, SupplierCallback {
    public final DelegateApp app;
    /**
     * Null until the SDK reports it is initialized, so get returns null before then.
     */
    public AppOpenManager manager;

    public SdkInitListener(DelegateApp app, int kind) {
        this.app = app;
    }

    @Override
    public void onSdkInitialized(AppLovinSdkConfiguration configuration) {
        manager = new AppOpenManager(app, app.getString(R.string.app_open_ad_unit));
        app.appOpenAdManager = this;
    }

    /** The app-open ad manager. */
    @Override
    public Object get() {
        return manager;
    }
}
