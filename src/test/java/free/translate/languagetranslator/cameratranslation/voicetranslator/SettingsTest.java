/*
 * Checks that every row of the settings screen starts the right thing. Settings are reached as in
 * the app, through the translator's options menu. Each row is clicked in turn and the next started
 * intent is inspected: premium, share chooser, app language picker with the saved language,
 * feedback mail, rating dialog and privacy policy. Finally, a subscription flag written while away
 * is picked up when the activity comes back through pause, stop, restart, start and resume.
 */
package free.translate.languagetranslator.cameratranslation.voicetranslator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import acom.scanner.pdf.billingf.subscription.Premium_1_Activity;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;
import app.rating.RateUsDialogFragment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /** Opens settings from the translator's menu, as the app does. */
    static ActivityController<SettingsActivity> openSettings() {
        // RateUsTest reuses this helper too. Each call builds a new translator, so every caller
        // gets settings started from a fresh menu.
        TranslatorActivity translator = Robolectric.buildActivity(TranslatorActivity.class).setup().get();
        TestSupport.idle();
        // performIdentifierAction returns true only when the settings item was handled, so a
        // missing item fails the test here.
        assertTrue(shadowOf(translator).getOptionsMenu().performIdentifierAction(R.id.settings, 0));
        Intent intent = shadowOf(translator).getNextStartedActivity();
        assertEquals(SettingsActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(SettingsActivity.class, intent).setup();
    }

    /**
     * Clicks a row and lets queued work run. It returns the next started intent, or null when the
     * row opens something in place, such as a dialog.
     */
    private static Intent click(SettingsActivity settings, int row) {
        settings.findViewById(row).performClick();
        TestSupport.idle();
        return shadowOf(settings).getNextStartedActivity();
    }

    @Test
    public void eachRowStartsItsJob() {
        // Seeds the saved app language, so the test can check that the language row passes it on.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("app_language_code", "fr").putString("app_language_name", "French").commit();
        ActivityController<SettingsActivity> controller = openSettings();
        SettingsActivity settings = controller.get();
        assertEquals(View.VISIBLE, settings.findViewById(R.id.settingSubsLayout).getVisibility());
        assertEquals(View.VISIBLE, settings.findViewById(R.id.settingsRateUs).getVisibility());

        // The Continue row leads to the premium screen.
        assertEquals(Premium_1_Activity.class.getName(), click(settings, R.id.Continue).getComponent().getClassName());

        // Sharing wraps the send intent in a chooser. The shared text must end with the store
        // address built from this package name.
        Intent chooser = click(settings, R.id.settingsShareApp);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith(
                "https://play.google.com/store/apps/details?id=" + settings.getPackageName()));

        Intent language = click(settings, R.id.settingsLanguage);
        assertEquals(LanguageChooseActivity.class.getName(), language.getComponent().getClassName());
        assertEquals("fr", language.getStringExtra("lastSelectedLang"));
        assertEquals("French", language.getStringExtra("lastSelectedLangName"));
        // When the language picker is opened from settings, isFirstStart must be false.
        assertFalse(language.getBooleanExtra("isFirstStart", true));

        Intent mail = click(settings, R.id.settingsFeedback);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:feedback@example.com", mail.getDataString());
        assertEquals("Translator feedback", mail.getStringExtra(Intent.EXTRA_SUBJECT));

        // Rate Us starts no activity and shows the rating dialog instead. The dialog is dismissed
        // before the next row is tried.
        assertNull(click(settings, R.id.settingsRateUs));
        RateUsDialogFragment rate = (RateUsDialogFragment) settings.getFragmentManager().findFragmentByTag("RateUsDialogFragment");
        assertTrue(rate.getDialog().isShowing());
        rate.dismiss();

        Intent policy = click(settings, R.id.settingsPrivacyPolicy);
        assertEquals(Intent.ACTION_VIEW, policy.getAction());
        assertEquals(settings.getString(R.string.policy_link), policy.getDataString());

        // A subscription bought meanwhile hides the premium row on return.
        PreferenceManager.getDefaultSharedPreferences(settings).edit().putBoolean("is_subscribe", true).commit();
        // The activity must go through the whole lifecycle return. After resume, the premium row
        // has to be hidden.
        controller.pause().stop().restart().start().resume();
        assertEquals(View.GONE, settings.findViewById(R.id.settingSubsLayout).getVisibility());
    }
}
