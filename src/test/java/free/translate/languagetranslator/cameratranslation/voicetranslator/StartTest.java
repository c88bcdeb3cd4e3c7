/*
 * Drives the launch flow under Robolectric by building SplashActivity from the package's launch
 * intent, moving the main looper's clock forward and then reading the activities it started, in
 * order. Default shared preferences written before the splash is built choose the branch. A first
 * start goes to the app-language chooser and later starts go to the translator, with
 * Premium_1_Activity started ahead of either unless is_subscribe is true. Timing assertions rest
 * on SplashActivity.MIN_DELAY_MS and on a fallback near ten seconds when the interstitial never
 * answers.
 */
package free.translate.languagetranslator.cameratranslation.voicetranslator;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import acom.scanner.pdf.billingf.subscription.Premium_1_Activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.google.android.play.core.splitinstall.SplitInstallManager;

import java.time.Duration;
import java.util.Locale;

import language.LanguagePrefs;

import rating.AppRater;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Robolectric gives each test a fresh application with empty preferences, so a test that wants the
 * later-start branch must write isFirstTime false itself before building the splash.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /** An ad network that never answers a load. */
    @Implements(MaxInterstitialAd.class)
    public static class SilentAd {
        /**
         * With loadAd given an empty body, no load callback ever arrives, so the splash can only
         * move on through its own timeout.
         */
        @Implementation
        protected void loadAd() {
        }
    }

    /**
     * Keys written here before splash() is called steer which screens the splash starts in the
     * tests below.
     */
    private final Context app = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);

    /**
     * Starts the splash as the launcher would, with the launch intent, and setup() takes it
     * through create, start and resume; work posted with a delay still waits for idleFor.
     */
    private ActivityController<SplashActivity> splash() {
        return Robolectric.buildActivity(SplashActivity.class,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup();
    }

    /**
     * Advances the paused main looper's clock by ms and runs every task that falls due, so one
     * 11000 ms call covers the whole splash wait.
     */
    private static void idleFor(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * Consumes one started intent per call, so calls must follow start order; comparing class
     * names lets a missing start fail as a readable mismatch against null rather than a
     * NullPointerException.
     */
    private static Intent next(Activity activity, Class<?> screen) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(screen.getName(), intent == null ? null : intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void laterStartOpensTranslatorWithPremiumOnTopUnlessSubscribed() {
        // Without this key the splash takes the first-start branch.
        prefs.edit().putBoolean("isFirstTime", false).commit();
        SplashActivity activity = splash().get();
        idleFor(11000);
        // Premium comes first, flagged with isFromSplashKey, the translator is the next start, and
        // nothing follows it.
        Intent premium = next(activity, Premium_1_Activity.class);
        assertTrue(premium.getBooleanExtra("isFromSplashKey", false));
        next(activity, TranslatorActivity.class);
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(activity.isFinishing());

        // A second splash in the same test, now subscribed: the Premium screen is skipped and the
        // translator is the only start.
        prefs.edit().putBoolean("is_subscribe", true).commit();
        activity = splash().get();
        idleFor(11000);
        next(activity, TranslatorActivity.class);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void firstStartChoosesAppLanguageThenTranslator() {
        // No isFirstTime is written, so this is a first start.
        SplashActivity activity = splash().get();
        idleFor(11000);
        next(activity, Premium_1_Activity.class);
        Intent choose = next(activity, LanguageChooseActivity.class);
        assertEquals("en", choose.getStringExtra("lastSelectedLang"));
        assertEquals("English", choose.getStringExtra("lastSelectedLangName"));
        assertTrue(choose.getBooleanExtra("isFirstStart", false));

        // The chooser is built from the intent the splash started, so it sees exactly the extras
        // asserted above.
        LanguageChooseActivity screen = Robolectric.buildActivity(LanguageChooseActivity.class, choose).setup().get();
        shadowOf(screen.languageList).clickFirstItemContainingText("French");
        // Runs the work the click posted without moving the clock.
        idleFor(0);
        LanguagePrefs saved = new LanguagePrefs(app);
        assertEquals("fr", saved.preferences.getString(saved.languageCodeKey, null));
        assertEquals("French (français)", saved.preferences.getString(saved.languageNameKey, null));
        assertEquals("fr", Locale.getDefault().getLanguage());
        // The flag is cleared, so a later splash takes the translator branch.
        assertFalse(prefs.getBoolean("isFirstTime", true));
        assertTrue(screen.isFinishing());
        Intent translator = next(screen, TranslatorActivity.class);
        // A translator built from the chooser's intent resolves its resources in French, not only
        // the saved preference.
        Activity shown = Robolectric.buildActivity(TranslatorActivity.class, translator).setup().get();
        assertEquals("fr", shown.getResources().getConfiguration().getLocales().get(0).getLanguage());

        // From settings: saves and applies the choice, then just returns.
        screen = Robolectric.buildActivity(LanguageChooseActivity.class, new Intent(app, LanguageChooseActivity.class)
                .putExtra("lastSelectedLang", "fr").putExtra("lastSelectedLangName", "French")
                .putExtra("isFirstStart", false)).setup().get();
        shadowOf(screen.languageList).clickFirstItemContainingText("German");
        idleFor(0);
        assertEquals("de", saved.preferences.getString(saved.languageCodeKey, null));
        assertEquals("de", Locale.getDefault().getLanguage());
        assertTrue(screen.isFinishing());
        // Unlike the first-start path, which went on to the translator, nothing is started here.
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void splashWaitsForMinimumDelayAndLoadsItsInterstitial() {
        prefs.edit().putBoolean("isFirstTime", false).commit();
        SplashActivity activity = splash().get();
        // At 100 ms before MIN_DELAY_MS the interstitial already exists but nothing has started,
        // and the last 100 ms release the Premium screen.
        idleFor(SplashActivity.MIN_DELAY_MS - 100);
        // The cast requires the test application to be a DelegateApp.
        assertNotNull(((DelegateApp) app).splashInterAd);
        assertNull(shadowOf(activity).getNextStartedActivity());
        idleFor(100);
        next(activity, Premium_1_Activity.class);
    }

    /**
     * SilentAd only takes effect because the AppLovin package is also listed as instrumented, and
     * only this test uses it.
     */
    @Test
    @Config(shadows = SilentAd.class, instrumentedPackages = "com.applovin.mediation.ads")
    public void splashTimerGoesOnAfterTenSecondsWhenTheAdNeverAnswers() {
        prefs.edit().putBoolean("isFirstTime", false).commit();
        SplashActivity activity = splash().get();
        // 9900 ms and then 200 more bracket the fallback: nothing has started by 9900, and both
        // screens have started by 10100.
        idleFor(9900);
        assertNull(shadowOf(activity).getNextStartedActivity());
        idleFor(200);
        next(activity, Premium_1_Activity.class);
        next(activity, TranslatorActivity.class);

        // Left in the background, it waits until it is shown again.
        ActivityController<SplashActivity> controller = splash();
        activity = controller.get();
        // The splash is paused and stopped five seconds in, and the next six seconds pass the
        // ten-second mark in the background with nothing started.
        idleFor(5000);
        controller.pause().stop();
        idleFor(6000);
        assertNull(shadowOf(activity).getNextStartedActivity());
        // Back in the foreground, the overdue start happens with no further clock advance.
        controller.restart().start().resume();
        idleFor(0);
        next(activity, Premium_1_Activity.class);
    }

    @Test
    public void startWithoutTheOcrModuleInstallsItAndRecordsTheDownload() {
        // The set is static and shared with later tests, which is why the finally block puts "ocr"
        // back even if an assertion fails.
        SplitInstallManager.INSTALLED.remove("ocr");
        // The static counters are zeroed so the equality checks below only see this run's
        // download.
        SplashActivity.downloadedSize = SplashActivity.totalSize = 0;
        try {
            prefs.edit().putBoolean("isFirstTime", false).commit();
            SplashActivity activity = splash().get();
            // The install is finished by the first due tasks, before any delay passes.
            idleFor(0);
            assertTrue(SplitInstallManager.INSTALLED.contains("ocr"));
            assertTrue(AppRater.getPreferences(app).getBoolean("IsDownFirstTime", false));
            assertEquals(SplitInstallManager.MODULE_BYTES, SplashActivity.downloadedSize);
            assertEquals(SplitInstallManager.MODULE_BYTES, SplashActivity.totalSize);
            // The navigation timer is unaffected by the install: after MIN_DELAY_MS Premium opens
            // as on any later start.
            idleFor(SplashActivity.MIN_DELAY_MS);
            next(activity, Premium_1_Activity.class);
        } finally {
            SplitInstallManager.INSTALLED.add("ocr");
        }
    }
}
