/*
 * Sets up app-wide services when the process starts. The saved locale is applied in
 * attachBaseContext. onCreate then configures remote config, installs in-app defaults, starts a
 * fetch and initializes the AppLovin SDK with MAX mediation. Each remote config step runs only if
 * getInstance succeeded. Interstitial ad pairs and the app-open ad manager sit in public fields
 * for activities to share, and loadInterstitial hands requests to the mediation ads manager.
 */
package free.translate.languagetranslator.cameratranslation.voicetranslator;

import app.core.ExtrasSupplier;

import app.functional.SupplierCallback;

import ads.app.pdf.mediation_ads_manager.InterAdPair;
import ads.app.pdf.mediation_ads_manager.InterAdsManagerKt;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import app.ads.AdPlacement;
import app.ads.MultiDispatcher;

import app.main.AdResultHandler;
import app.main.LazyValueSupplier;

import com.applovin.sdk.AppLovinSdk;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import config.ConfigBuilder;

import kotlin.jvm.internal.Intrinsics;

import android.app.Application;
import locale.LocaleHelper;

import remoteconfig.ConfigContainer;
import remoteconfig.ConfigFetchHandler;
import remoteconfig.ConfigMetadataClient;
import remoteconfig.ConfigSettingsBuilder;
import remoteconfig.ConfigUpdateHandler;
import remoteconfig.FetchContinuation;
import remoteconfig.RemoteConfig;

import kotlin.ResultKt;

import sdk.SdkInitListener;

import tasks.ConfigCallable;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.Pair;
import kotlin.Lazy;
import kotlin.Result;

import kotlin.collections.MapsKt;

public final class DelegateApp extends Application {

    public InterAdPair cameraInterAd;
    public InterAdPair autoInterAd;
    public InterAdPair splashInterAd;

    public SupplierCallback appOpenAdManager;

    public int adCount = 0;

    /**
     * Computed on the first getOcrModuleName call, not at construction.
     */
    public final Lazy ocrModuleName;

    public DelegateApp() {
        super();
        // LazyValueSupplier with index 5 computes the value on first access, and later calls reuse
        // it.
        ocrModuleName = kotlin.LazyKt.lazy(new LazyValueSupplier(this, 5));
    }

    public final String getOcrModuleName() {
        return (String) ocrModuleName.getValue();
    }

    @Override
    public final void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // The locale is applied right after the base context is attached, which happens before
        // onCreate runs.
        LocaleHelper.updateLocale(this, false);
    }

    /**
     * Loads an interstitial for the placement. activity and splash must be non-null, or the
     * Intrinsics checks throw. AdResultHandler and ExtrasSupplier are built with this application
     * and the placement, while callback and val are passed straight through.
     */
    public final void loadInterstitial(Activity activity, AdPlacement adPlacement, Boolean splash, String val, SupplierCallback callback) {
        Intrinsics.checkNotNullParameter(activity, "activity");

       Log.e("Inter 123 ","OnAdLoaded  before");

        Intrinsics.checkNotNull(splash);
        InterAdsManagerKt.loadInterstitialAd(
                activity, adPlacement, splash, new AdResultHandler(adPlacement,this, callback, 0), new ExtrasSupplier(adPlacement, this, 1), callback, val
        );

    }

    @Override
    public final void onCreate() {

        super.onCreate();

        RemoteConfig firebaseRemoteConfig;

        Object result;

        // A throw from getInstance is caught and turned into a Result failure. That leaves
        // firebaseRemoteConfig null, so every remote config step below is skipped while startup
        // continues.
        try {
            result = RemoteConfig.getInstance();
            Intrinsics.checkNotNullExpressionValue(result, "FirebaseRemoteConfig.getInstance()");
        } catch (Throwable throwable) {
            result = ResultKt.createFailure(throwable);
        }

        if (!(result instanceof Result.Failure))
            firebaseRemoteConfig = (RemoteConfig) result;
        else
            firebaseRemoteConfig = null;

        ConfigSettingsBuilder configSettings = new ConfigSettingsBuilder();
        // A fetch may take up to 60 seconds, and the minimum fetch interval is 3600 seconds, or
        // one hour. ConfigCallable applies these settings on the remote config executor.
        configSettings.fetchTimeoutInSeconds = 60L;
        configSettings.minimumFetchIntervalInSeconds = 3600L;
        if (firebaseRemoteConfig != null) {
            Tasks.call(firebaseRemoteConfig.executor, new ConfigCallable(1, firebaseRemoteConfig, configSettings));
        }

        if (firebaseRemoteConfig != null) {
            HashMap<String, Object> defaultConfig = new HashMap<>();

            // In-app defaults set every flag to true and both line limits to Integer.MAX_VALUE.
            // They apply until fetched values replace them.
            Map<String, Object> defaults = MapsKt.mapOf(new Pair[]{new Pair("load_app_open_ad", Boolean.TRUE), new Pair("show_splash_subs_screen", Boolean.TRUE), new Pair("show_main_native_ad", Boolean.TRUE), new Pair("show_splash_inter_ad", Boolean.TRUE), new Pair("show_camera_inter_ad", Boolean.TRUE), new Pair("show_auto_inter_ad", Boolean.TRUE), new Pair("show_camera_subs_screen", Boolean.TRUE), new Pair("show_auto_subs_screen", Boolean.TRUE), new Pair("show_main_native_media", Boolean.TRUE), new Pair("show_conversation_native_ad", Boolean.TRUE), new Pair("restrict_src_text_to_lines", Integer.MAX_VALUE), new Pair("restrict_des_text_to_lines", Integer.MAX_VALUE)});
            for (Map.Entry<String, Object> entry : defaults.entrySet()) {
                String key = entry.getKey();
                Object value = entry.getValue();
                // Every default is stored as a string: byte arrays are decoded and everything else
                // uses toString. So TRUE becomes "true" and each limit becomes "2147483647".
                if (value instanceof byte[]) {
                    defaultConfig.put(key, new String((byte[])value));
                } else {
                    defaultConfig.put(key, value.toString());
                }
            }
            try {
                ConfigBuilder configBuilder = new ConfigBuilder(16);
                configBuilder.values = new JSONObject(defaultConfig);

                ConfigContainer configContainer = new ConfigContainer(
                        configBuilder.values,
                        configBuilder.fetchTime,
                        configBuilder.experiments,
                        configBuilder.personalizationMetadata
                );
                // Defaults are set asynchronously on the config store, and MultiDispatcher runs
                // once that succeeds.
                firebaseRemoteConfig.configStore.setDefaults(configContainer).onSuccessTask(new MultiDispatcher(4));
            } catch (JSONException e) {
                // If the map cannot become JSON, the error is logged and no defaults are set.
                Log.e("FirebaseRemoteConfig", "The provided defaults map could not be processed.", e);
                Tasks.forResult(null);
            }
        }


        if (firebaseRemoteConfig != null) {
            ConfigFetchHandler fetchHandler = firebaseRemoteConfig.fetchHandler;
            ConfigMetadataClient metadata = fetchHandler.metadataClient;
            // The interval comes from stored metadata, falling back to the handler's default
            // constant. The chain reads the fetched-config cache and runs FetchContinuation with
            // that interval. A successful result then goes to ConfigUpdateHandler on the remote
            // config executor.
            long minimumInterval = metadata.preferences.getLong("minimum_fetch_interval_in_seconds", ConfigFetchHandler.DEFAULT_MINIMUM_FETCH_INTERVAL_IN_SECONDS);
            Task onSuccessTask = fetchHandler.fetchedConfigsCache.get().continueWithTask(fetchHandler.executor, new FetchContinuation(fetchHandler, minimumInterval, 3)).onSuccessTask(new MultiDispatcher(5));
            Task completeListenerTask = onSuccessTask.onSuccessTask(firebaseRemoteConfig.executor, new ConfigUpdateHandler(firebaseRemoteConfig));
            if (completeListenerTask != null) {
                completeListenerTask.addOnCompleteListener(new MultiDispatcher(6));
            }
        }


        try {
            // MAX is set as the mediation provider before initializeSdk. Any Throwable during SDK
            // start is printed so that the app still launches.
            AppLovinSdk.getInstance(this.getApplicationContext()).setMediationProvider("max");
            AppLovinSdk.initializeSdk(DelegateApp.this, new SdkInitListener(DelegateApp.this, 25));

        } catch (Throwable e) {
            e.printStackTrace();
        }

    }


    @Override
    public final void onTerminate() {
        super.onTerminate();
    }

}
