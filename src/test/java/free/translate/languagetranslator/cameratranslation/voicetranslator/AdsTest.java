/*
 * Robolectric tests of when ads appear: they start the app as the launcher does, count native ad
 * views on screens, and read the list of ad units the SDK records as shown. The first test covers
 * a free user's splash interstitial, the remote native-ad flag and a subscriber; the second covers
 * the app-open ad when the user comes back to the app. setUp marks the app as not on its first
 * run, and one shown list is read across all screens in a test.
 */
package free.translate.languagetranslator.cameratranslation.voicetranslator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;

import com.applovin.sdk.AppLovinSdk;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import remoteconfig.RemoteConfig;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    private DelegateApp app;
    private List<String> shown;
    private SharedPreferences prefs;
    private ActivityController<SplashActivity> splash;

    @Before
    public void setUp() {
        app = (DelegateApp) RuntimeEnvironment.getApplication();
        // Kept by reference, so each later assert reads the list's current contents.
        shown = AppLovinSdk.getInstance(app).shownAdUnits;
        prefs = PreferenceManager.getDefaultSharedPreferences(app);
        // commit writes synchronously before the splash starts.
        prefs.edit().putBoolean("isFirstTime", false).commit();
    }

    /** Runs the splash as the launcher starts it and returns the translator intent it sends. */
    private Intent startFromSplash() {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        splash = Robolectric.buildActivity(SplashActivity.class, launch).setup();
        // Two seconds of main-looper time let the splash's delayed work run before its started
        // activities are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Drains the intents the splash started and returns the first one for TranslatorActivity,
        // skipping any others.
        for (Intent next; (next = shadowOf(splash.get()).getNextStartedActivity()) != null; ) {
            if (next.getComponent().getClassName().equals(TranslatorActivity.class.getName())) return next;
        }
        throw new AssertionError("no translator started");
    }

    private static int nativeAds(Class<? extends Activity> screen, Intent intent) {
        ViewGroup box = Robolectric.buildActivity(screen, intent).setup().get().findViewById(R.id.cv_ad_native);
        // A hidden ad box counts as zero ads whatever children it holds; a visible one counts its
        // children.
        return box.getVisibility() == View.VISIBLE ? box.getChildCount() : 0;
    }

    @Test
    public void freeUserGetsSplashInterstitialOnceAndNativeAdsSubscriberAndFlagOffNone() {
        Intent home = startFromSplash();
        assertNotNull(app.splashInterAd);
        // The interstitial is loaded by now but not yet shown.
        assertEquals(Collections.emptyList(), shown);
        assertEquals(1, nativeAds(TranslatorActivity.class, home));
        // Setting up the translator screen from the splash's intent shows the splash interstitial.
        assertEquals(Arrays.asList("splash-inter-unit"), shown);
        assertEquals(1, nativeAds(TranslatorActivity.class, home));
        // A second translator screen built from the same intent does not show it again.
        assertEquals(1, shown.size());
        assertEquals(1, nativeAds(Conversation.class, null));

        // Turning the remote flag off hides the translator's native ad but not the conversation
        // screen's; the flag is set back to true so the rest of the test runs with it on.
        RemoteConfig.getInstance().setRemoteValue("show_main_native_ad", false);
        assertEquals(0, nativeAds(TranslatorActivity.class, home));
        assertEquals(1, nativeAds(Conversation.class, null));
        RemoteConfig.getInstance().setRemoteValue("show_main_native_ad", true);

        // With the subscribed flag set, a new start from the splash loads no interstitial and
        // neither screen shows a native ad, and the shown count stays at the one earlier unit.
        prefs.edit().putBoolean(app.getString(R.string.PREF_IS_SUBSCRIBED), true).commit();
        home = startFromSplash();
        assertNull(app.splashInterAd);
        assertEquals(0, nativeAds(TranslatorActivity.class, home));
        assertEquals(0, nativeAds(Conversation.class, null));
        assertEquals(1, shown.size());
    }

    @Test
    public void appOpenAdShowsOnReturnOverAppScreensOnly() {
        startFromSplash();
        // Starting from the splash alone shows no app-open ad.
        assertEquals(0, Collections.frequency(shown, "app-open-unit"));
        ActivityController<Conversation> screen = Robolectric.buildActivity(Conversation.class).setup();
        // The splash is destroyed first, so only the conversation screen is in play when the app
        // comes back.
        splash.pause().stop().destroy();
        screen.pause().stop();
        // Stopping and then restarting the screen is the return to the app, and it shows exactly
        // one app-open ad.
        screen.restart().resume();
        assertEquals(1, Collections.frequency(shown, "app-open-unit"));

        // After subscribing, the same return adds no app-open ad, so the count stays at one.
        prefs.edit().putBoolean(app.getString(R.string.PREF_IS_SUBSCRIBED), true).commit();
        screen.pause().stop();
        screen.restart().resume();
        assertEquals(1, Collections.frequency(shown, "app-open-unit"));
    }
}
