/*
 * Navigation is attempted from several points: the minimum-delay post, onResume, and the timer,
 * consent coroutine and ad-load callback, each of which receives this activity. openNextScreen
 * recomputes readiness before each attempt, so the screen can open from whichever condition is met
 * last, as ActionRunnable kind 6 decides. The static progress fields are shared with
 * ShareActivity, which writes install progress into them.
 */
package free.translate.languagetranslator.cameratranslation.voicetranslator;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.LifecycleOwnerKt;

import app.ads.AdPlacement;
import app.ads.ConsentManager;
import app.installations.ActionRunnable;
import app.main.InstallStateObserver;
import app.main.MixedValueFunction;
import app.main.SplashConsentCoroutine;
import app.main.SplashStartupAction;
import app.main.SplashTimer;
import app.main.SuccessCallbackAdapter;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.play.core.splitinstall.SplitInstallManager;
import com.google.android.play.core.splitinstall.SplitInstallManagerFactory;

import coroutines.CoroutineLauncher;

import install.InstallRequest;

import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Launcher screen: asks for consent, loads the splash interstitial, then opens the first-start
 * language screen or the translator (ActionRunnable kind 6) once every readiness flag holds. Meanwhile it
 * requests the on-demand OCR module when it isn't installed (InstallStateObserver follows the download).
 */
public final class SplashActivity extends AppCompatActivity {

    /**
     * The splash stays up at least this long before the delayed post marks the delay as passed.
     */
    public static final long MIN_DELAY_MS = 1000L;

    public static int progressCurrent;
    public static int progressTotal;
    public static int downloadedSize;
    public static int totalSize;

    /**
     * Both lazies run their SplashStartupAction only on first access.
     */
    public final Lazy languagePrefs = LazyKt.lazy(new SplashStartupAction(this, 0));
    public final Lazy isFirstStart = LazyKt.lazy(new SplashStartupAction(this, 1));

    public ConsentManager consentManager;
    public CountDownTimer splashTimer;
    public boolean consentHandled;
    public boolean consentFormShowing;
    public boolean readyToProceed;
    public boolean inForeground;

    public boolean isAppReady;
    public boolean isMinDelayPassed;
    public boolean isNavigating;
    public boolean isConsentReady;
    public boolean isInitialized;

    /** Navigates when the ad is ready, the minimum delay has passed and no consent form shows. */
    public static void openNextScreen(SplashActivity activity) {
        // The flags are refreshed from readyToProceed and consentFormShowing before kind 6 runs,
        // so it sees current values.
        activity.isAppReady = activity.readyToProceed;
        activity.isConsentReady = !activity.consentFormShowing;
        new ActionRunnable(activity, 6).run();
        // isNavigating turns true only if kind 6 finished this activity.
        activity.isNavigating = activity.isFinishing();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        consentManager = new ConsentManager();
        // Cancelled in onDestroy.
        splashTimer = new SplashTimer(this);
        splashTimer.start();
        // Runs in the lifecycle scope, so the consent coroutine ends with the activity.
        CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(this), null, 0, new SplashConsentCoroutine(this, null), 3);
        ((DelegateApp) getApplication()).loadInterstitial(this, AdPlacement.SPLASH_INTER_AD, Boolean.FALSE, "show_splash_inter_ad", new SplashStartupAction(this, 2));
        // After MIN_DELAY_MS the flag is set and navigation is tried again.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            isMinDelayPassed = true;
            openNextScreen(this);
        }, MIN_DELAY_MS);
        requestOcrModule();
        isInitialized = true;
    }

    private void requestOcrModule() {
        SplitInstallManager installer = SplitInstallManagerFactory.create(this);
        InstallRequest request = new InstallRequest();
        request.moduleNames.add(((DelegateApp) getApplication()).getOcrModuleName());
        // Already installed: no listener is registered and no request is sent.
        if (installer.getInstalledModules().containsAll(request.moduleNames)) return;
        AtomicInteger sessionId = new AtomicInteger();
        installer.registerListener(new InstallStateObserver(sessionId, this));
        installer.startInstall(request).addOnSuccessListener(new SuccessCallbackAdapter(1, new MixedValueFunction(sessionId, 0)));
    }

    @Override
    public void onResume() {
        super.onResume();
        inForeground = true;
        // Coming back to the foreground retries navigation once the ad side is ready.
        if (readyToProceed) openNextScreen(this);
    }

    @Override
    public void onPause() {
        inForeground = false;
        super.onPause();
    }

    @Override
    public void onDestroy() {
        splashTimer.cancel();
        super.onDestroy();
    }
}
