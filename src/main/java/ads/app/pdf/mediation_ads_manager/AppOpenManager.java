/*
 * Shows an AppLovin MAX app-open ad whenever the process lifecycle reaches ON_START. The
 * constructor registers for activity callbacks and process lifecycle events and creates the ad; it
 * attaches itself as listener and starts a load only when the remote flag is on. Activity
 * callbacks keep currentActivity pointing at the latest created, started or resumed
 * AdHostActivity, and clear it on pause or destroy. onStart shows a ready ad or loads one, but
 * skips for subscribers, a null activity, an uninitialised SDK or a disabled flag; thrown errors
 * go to the crash reporter as non-fatal. A hidden ad or a failed display triggers a reload.
 */
package ads.app.pdf.mediation_ads_manager;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import app.ads.AdHostActivity;

import crashreport.CrashController;
import crashreport.NonFatalWriteTask;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAppOpenAd;
import com.applovin.sdk.AppLovinSdk;

import workers.BackgroundWorker;

import free.translate.languagetranslator.cameratranslation.voicetranslator.DelegateApp;

import tasks.WorkerTask;

import core.FirebaseApp;
import kotlin.ResultKt;

import core.Result;
import kotlin.Unit;

import logging.Logger;

import crashlytics.CrashReporter;

public final class AppOpenManager implements LifecycleObserver, MaxAdListener, Application.ActivityLifecycleCallbacks {

    public final Application application;

    public final MaxAppOpenAd appOpenAd;

    /**
     * Non-null only while an AdHostActivity is the latest created, started or resumed activity and
     * has not since paused or been destroyed; onStart shows nothing while it is null.
     */
    public Activity currentActivity;

    /**
     * The ad unit ID, reused as the placement string for showAd.
     */
    public final String placement;

    /**
     * Remote config key checked at construction and again on every onStart.
     */
    public final String placementKey;

    public AppOpenManager(DelegateApp delegateApp, String adUnitId) {
        delegateApp.registerActivityLifecycleCallbacks(this);
        this.application = delegateApp;
        this.placement = adUnitId;
        this.placementKey = "load_app_open_ad";
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        this.appOpenAd = new MaxAppOpenAd(adUnitId, delegateApp);
        if (InterAdsManagerKt.isRemoteFlagEnabled("load_app_open_ad")) {
            this.appOpenAd.setListener(this);
            this.appOpenAd.loadAd();
        }
    }

    public final void trackActivityCreated(Activity activity, Bundle bundle) {
        // Any other activity type sets the field to null, which suppresses the ad in onStart.
        this.currentActivity = activity instanceof AdHostActivity ? (AdHostActivity) activity : null;
        activity.toString();
        Logger.log();
    }

    /**
     * Called on pause, so the field stays null until another activity is created, starts or
     * resumes.
     */
    public final void clearActivity(Activity activity) {
        this.currentActivity = null;
        activity.toString();
        Logger.log();
    }

    public final void trackActivityResumed(Activity activity) {
        this.currentActivity = activity instanceof AdHostActivity ? (AdHostActivity) activity : null;
        activity.toString();
        Logger.log();
    }

    public final void saveActivityState(Activity activity, Bundle bundle) {
    }

    public final void trackActivityStarted(Activity activity) {
        this.currentActivity = activity instanceof AdHostActivity ? (AdHostActivity) activity : null;
        activity.toString();
        Logger.log();
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityCreated(Activity activity, Bundle bundle) {
        trackActivityCreated(activity, bundle);
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityDestroyed(Activity activity) {
        // Clears the field whichever activity is destroyed, even if another one is current.
        this.currentActivity = null;
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityPaused(Activity activity) {
        clearActivity(activity);
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityResumed(Activity activity) {
        trackActivityResumed(activity);
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        saveActivityState(activity, bundle);
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityStarted(Activity activity) {
        trackActivityStarted(activity);
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityStopped(Activity activity) {
    }

    @Override
    public final void onAdClicked(MaxAd maxAd) {
        Log.e("TAG", "aoa>>>>----Clicked---->");
    }

    @Override
    public final void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {
        // The display failed, so a new load is requested; the next onStart can then find the ad
        // ready.
        Log.e("TAG", "aoa>>>>----onAdDisplayFailed---->");
        MaxAppOpenAd maxAppOpenAd = this.appOpenAd;
        if (maxAppOpenAd != null) {
            maxAppOpenAd.loadAd();
        }
    }

    @Override
    public final void onAdDisplayed(MaxAd maxAd) {
        Log.e("TAG", "aoa>>>>----showed---->");
    }

    @Override
    public final void onAdHidden(MaxAd maxAd) {
        Log.e("TAG", "aoa>>>>----onAdHidden---->");
        MaxAppOpenAd maxAppOpenAd = this.appOpenAd;
        if (maxAppOpenAd != null) {
            maxAppOpenAd.loadAd();
        }
    }

    @Override
    public final void onAdLoadFailed(String adUnitId, MaxError maxError) {
        // No retry here; the next onStart calls loadAd again if the ad is not ready.
        Log.e("TAG", "aoa>>>>----failed---->" + maxError);
    }

    @Override // com.applovin.mediation.MaxAdListener
    public final void onAdLoaded(MaxAd maxAd) {
        Log.e("TAG", " aoa>>>>----Loaded---->");
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public final void onStart() {
        // Mirrors Kotlin runCatching: Unit on success, a failure wrapper on any Throwable. Early
        // returns leave the method directly and never reach the report below.
        Object outcome;
        Application application = this.application;
        try {
            if (InterAdsManagerKt.isSubscribed(application) || this.currentActivity == null) {
                return;
            }
            MaxAppOpenAd maxAppOpenAd = this.appOpenAd;
            if (maxAppOpenAd == null) {
                return;
            }
            if (!AppLovinSdk.getInstance(application).isInitialized()) {
                return;
            }
            String key = this.placementKey;
            if (key == null || !InterAdsManagerKt.isRemoteFlagEnabled(key)) {
                return;
            }
            // A not-ready ad is loaded now so that a later foreground event can show it.
            if (maxAppOpenAd.isReady()) {
                maxAppOpenAd.showAd(this.placement);
            } else {
                maxAppOpenAd.loadAd();
            }
            outcome = Unit.INSTANCE;
        } catch (Throwable th) {
            outcome = ResultKt.createFailure(th);
        }
        Throwable error = Result.exceptionOrNull(outcome);
        if (error != null) {
            // Record the failure as a non-fatal crash report
            CrashReporter crashReporter = (CrashReporter) FirebaseApp.getInstance().get(CrashReporter.class);
            // Without a crash reporter component the error is not recorded; a NullPointerException
            // escapes onStart instead.
            if (crashReporter == null) {
                throw new NullPointerException("FirebaseCrashlytics component is not present.");
            }
            CrashController controller = crashReporter.core.controller;
            Thread thread = Thread.currentThread();
            long currentTimeMillis = System.currentTimeMillis();
            // The report carries the current time and thread, and the controller's background
            // worker writes it, not this thread.
            NonFatalWriteTask writeTask = new NonFatalWriteTask(controller, currentTimeMillis, error, thread);
            BackgroundWorker worker = controller.backgroundWorker;
            worker.submit(new WorkerTask(9, worker, writeTask));
        }
    }
}
