/*
 * Checks when the rating dialog appears and what its buttons do. A counter in default preferences,
 * RATING_DIALOGUE_SHOW_COUNT, goes up each time the translator is cleared, whether by back press
 * or by the clear icon. RateUsDialogFragment is shown when the counter reaches 2. Once the user
 * rates, the counter becomes -1, and from then on neither the dialog nor the Rate Us row in
 * settings appears. Five stars open the app's store page; a lower rating opens a feedback mail.
 */
package free.translate.languagetranslator.cameratranslation.voicetranslator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;
import app.rating.RateUsDialogFragment;
import okhttp3.mockwebserver.MockWebServer;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RateUsTest {
    /**
     * Only the first test starts a server, hence the null check in tearDown.
     */
    private MockWebServer server;

    @After
    public void tearDown() throws Exception {
        if (server != null) server.shutdown();
    }

    /**
     * Reads the rating counter. It is 0 when never written and -1 after a rating has been given.
     */
    private static int count() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        return prefs.getInt("RATING_DIALOGUE_SHOW_COUNT", 0);
    }

    /**
     * Finds the fragment by its tag on the activity's fragment manager. The result is null while
     * the dialog is not shown.
     */
    private static RateUsDialogFragment shown(TranslatorActivity activity) {
        return (RateUsDialogFragment) activity.getFragmentManager().findFragmentByTag("RateUsDialogFragment");
    }

    /**
     * Clicks the clear icon, which raises the counter just as a back press does. Idling lets a
     * dialog, if triggered, attach before the caller looks for it.
     */
    private static void clear(TranslatorActivity activity) {
        activity.findViewById(R.id.clearIcon).performClick();
        TestSupport.idle();
    }

    @Test
    public void secondCountPromptsAndFiveStarsOpenStore() throws Exception {
        server = TestSupport.translateServer("en");
        Intent start = new Intent(RuntimeEnvironment.getApplication(), TranslatorActivity.class)
                .putExtra("srcLang", "en").putExtra("desLang", "es").putExtra("text", "hello");
        TranslatorActivity activity = Robolectric.buildActivity(TranslatorActivity.class, start).setup().get();
        TestSupport.waitFor(() -> "es:hello".equals(activity.desText.getText().toString()));

        // With text on screen, back clears it instead of finishing the activity. The counter rises
        // to 1, which is still below the point where the prompt appears.
        activity.onBackPressed();
        TestSupport.idle();
        assertFalse(activity.isFinishing());
        assertEquals("", activity.desText.getText().toString());
        assertEquals(1, count());
        assertNull(shown(activity));

        // The second clear brings the counter to 2, so the dialog is now showing.
        clear(activity);
        Dialog dialog = shown(activity).getDialog();
        assertTrue(dialog.isShowing());
        // Choosing five stars and then rate opens this package's store page as an ACTION_VIEW, and
        // dismisses the dialog.
        dialog.findViewById(R.id.rating_fifth_star).performClick();
        dialog.findViewById(R.id.rateButtonID).performClick();
        TestSupport.idle();
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=" + activity.getPackageName(), store.getDataString());
        assertFalse(dialog.isShowing());
        assertEquals(-1, count());

        // With the counter at -1, later clears never prompt again. The settings screen also hides
        // its Rate Us row.
        clear(activity);
        assertNull(shown(activity));
        assertEquals(-1, count());
        assertEquals(View.GONE, SettingsTest.openSettings().get().findViewById(R.id.settingsRateUs).getVisibility());
    }

    @Test
    public void starsSetButtonAndLowRatingSendsMail() {
        // No extras are passed, so the translator starts empty and the two clears alone bring the
        // counter to 2.
        TranslatorActivity activity = Robolectric.buildActivity(TranslatorActivity.class).setup().get();
        clear(activity);
        clear(activity);
        Dialog dialog = shown(activity).getDialog();
        TextView button = dialog.findViewById(R.id.rateButtonID);

        // Pressing rate with no star chosen only shows a toast. Nothing is started, the dialog
        // stays open and the counter stays at 2.
        button.performClick();
        assertEquals("Please choose a rating first", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(dialog.isShowing());
        assertEquals(2, count());

        // The button label follows the selected star. Five stars ask for a store rating, while
        // three stars show plain RATE.
        dialog.findViewById(R.id.rating_fifth_star).performClick();
        assertEquals("RATE US ON GOOGLE PLAY", button.getText().toString());
        dialog.findViewById(R.id.rating_third_star).performClick();
        assertEquals("RATE", button.getText().toString());
        // A three-star rating starts a feedback mail whose subject ends with the star count. The
        // counter then becomes -1, just as after a store rating.
        button.performClick();
        TestSupport.idle();
        Intent mail = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:feedback@example.com", mail.getDataString());
        assertEquals("Translator feedback 3", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertFalse(dialog.isShowing());
        assertEquals(-1, count());
    }
}
