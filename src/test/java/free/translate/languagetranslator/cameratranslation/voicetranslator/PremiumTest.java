/*
 * Follows one yearly subscription purchase end to end. The translator's menu opens
 * Premium_1_Activity, the yearly button launches the "yearly" product through BillingClientImpl,
 * and a reported purchase sets PREF_IS_SUBSCRIBED and finishes the premium screen. Before the
 * purchase, both the menu's premium item and the settings subscription row are visible. After it,
 * the resumed translator hides the item and a newly built settings screen hides the row.
 */
package free.translate.languagetranslator.cameratranslation.voicetranslator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import acom.scanner.pdf.billingf.subscription.Premium_1_Activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import billingapi.BillingClientImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class PremiumTest {

    @Test
    public void yearlyPurchaseFromTheMenuMakesTheUserPremium() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        ActivityController<TranslatorActivity> home = Robolectric.buildActivity(TranslatorActivity.class).setup();
        TestSupport.idle();
        assertTrue(shadowOf(home.get()).getOptionsMenu().findItem(R.id.home_premium).isVisible());
        shadowOf(home.get()).getOptionsMenu().performIdentifierAction(R.id.home_premium, 0);
        Intent intent = shadowOf(home.get()).getNextStartedActivity();
        assertEquals(Premium_1_Activity.class.getName(), intent.getComponent().getClassName());
        // The translator is paused while the premium screen is in front. The later resume shows
        // how its menu reacts when the user comes back after buying.
        home.pause();
        assertEquals(View.VISIBLE, Robolectric.buildActivity(SettingsActivity.class).setup().get().findViewById(R.id.settingSubsLayout).getVisibility());

        Premium_1_Activity premium = Robolectric.buildActivity(Premium_1_Activity.class, intent).setup().get();
        TestSupport.idle();
        assertEquals("$29.99/year after a free 3-days trial", ((TextView) premium.findViewById(R.id.subs_textPrice)).getText().toString());

        // Clicking yearly only launches the purchase flow. The subscribed flag stays false and the
        // screen stays open until a purchase is reported.
        premium.findViewById(R.id.subsyearly).performClick();
        TestSupport.idle();
        assertEquals("yearly", BillingClientImpl.launchedProductId);
        assertFalse(prefs.getBoolean(premium.getString(R.string.PREF_IS_SUBSCRIBED), false));
        assertFalse(premium.isFinishing());

        // Delivers a purchase of "yearly" as if the billing flow had completed. Only after this
        // does the flag turn true and the premium screen finish.
        BillingClientImpl.reportPurchaseForTest("yearly");
        TestSupport.idle();
        assertTrue(prefs.getBoolean(premium.getString(R.string.PREF_IS_SUBSCRIBED), false));
        assertTrue(premium.isFinishing());

        home.resume();
        TestSupport.idle();
        assertFalse(shadowOf(home.get()).getOptionsMenu().findItem(R.id.home_premium).isVisible());
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // The row is hidden here because the flag in default preferences is now true.
        assertEquals(View.GONE, settings.findViewById(R.id.settingSubsLayout).getVisibility());
    }
}
