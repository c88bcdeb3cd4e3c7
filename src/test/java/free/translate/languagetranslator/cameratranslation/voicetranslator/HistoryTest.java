/*
 * Drives the translation history flow under Robolectric. Each test first runs real translations
 * through TranslatorActivity, then opens HistoryActivity with the exact intent the translator
 * started for a result, and inspects the rows it renders. Picking a row is checked twice: once as
 * the history screen's result extras, and once as the translator's handling of that result when it
 * is fed back through receiveResult. Deleting and clearing are checked on screen and again by
 * opening history a second time. The mock server is created before every test and shut down after
 * it, so each test makes its own translations.
 */
package free.translate.languagetranslator.cameratranslation.voicetranslator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class HistoryTest {
    /**
     * Mock translation backend, rebuilt for every test. The helpers wait for destination text of
     * the form "des:text", and every assertion below depends on that.
     */
    private MockWebServer server;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.translateServer("en");
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /**
     * Starts a translator with source, target and text passed as extras, and blocks until the
     * destination view shows des + ":" + text. For example, ("en", "fr", "hello") waits for
     * "fr:hello". Returning only then guarantees the translation has finished before history is
     * opened.
     */
    private static TranslatorActivity translate(String src, String des, String text) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TranslatorActivity.class)
                .putExtra("srcLang", src).putExtra("desLang", des).putExtra("text", text);
        TranslatorActivity translator = Robolectric.buildActivity(TranslatorActivity.class, intent).setup().get();
        TestSupport.waitFor(() -> (des + ":" + text).equals(translator.desText.getText().toString()));
        return translator;
    }

    /** Opens history from the translator's history icon and waits for the load to finish. */
    private static HistoryActivity openHistory(TranslatorActivity translator, Intent[] request) throws Exception {
        translator.historyIcon.performClick();
        // History is built from the intent the translator itself started, so any extras the
        // translator attaches reach it. The request code for history is pinned at 6.
        ShadowActivity.IntentForResult started = shadowOf(translator).getNextStartedActivityForResult();
        assertEquals(6, started.requestCode);
        // receiveResult later needs this same intent to route the result back to the translator,
        // so the caller keeps it in request[0].
        request[0] = started.intent;
        HistoryActivity history = Robolectric.buildActivity(HistoryActivity.class, started.intent).setup().get();
        // The adapter becomes non-null once loading is done. Counting children before that would
        // see an empty list.
        TestSupport.waitFor(() -> history.historyAdapter != null);
        return history;
    }

    /**
     * Reads the text of a row's child view by id. The cast throws if the id does not belong to a
     * TextView.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void savedTranslationsAreListedNewestFirstAndPickingOneRestoresIt() throws Exception {
        // Two translations in order, so "world" is the newer entry. The first activity is kept
        // only to compare its language labels with what history shows.
        TranslatorActivity first = translate("en", "fr", "hello");
        TranslatorActivity translator = translate("de", "es", "world");
        Intent[] request = new Intent[1];
        HistoryActivity history = openHistory(translator, request);

        // Row 0 is the newest entry, because rows come in reverse order of translation.
        assertEquals(2, history.historyRecyclerView.getChildCount());
        View newest = history.historyRecyclerView.getChildAt(0), older = history.historyRecyclerView.getChildAt(1);
        assertEquals("world", text(newest, R.id.historySrcText));
        assertEquals("es:world", text(newest, R.id.historyDesText));
        assertEquals("hello", text(older, R.id.historySrcText));
        assertEquals("fr:hello", text(older, R.id.historyDesText));
        assertEquals(first.srcLanguageText.getText().toString(), text(older, R.id.historySrcLanguage));
        assertEquals(first.desLanguageText.getText().toString(), text(older, R.id.historyDesLanguage));
        assertEquals(View.GONE, history.emptyView.getVisibility());

        // Clicking a row finishes history with RESULT_OK. The extras carry that entry's texts and
        // language codes, here the older en-to-fr pair.
        older.performClick();
        assertTrue(history.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(history).getResultCode());
        Intent result = shadowOf(history).getResultIntent();
        assertEquals("hello", result.getStringExtra("SRC_TEXT"));
        assertEquals("fr:hello", result.getStringExtra("DES_TEXT"));
        assertEquals("en", result.getStringExtra("SRC_LANGUAGE"));
        assertEquals("fr", result.getStringExtra("DES_LANGUAGE"));

        // Feeding the result back restores both texts and both language labels. The labels must
        // equal those the first translator showed for en and fr.
        shadowOf(translator).receiveResult(request[0], Activity.RESULT_OK, result);
        TestSupport.idle();
        assertEquals("hello", translator.srcText.getText().toString());
        assertEquals("fr:hello", translator.desText.getText().toString());
        assertEquals(first.srcLanguageText.getText().toString(), translator.srcLanguageText.getText().toString());
        assertEquals(first.desLanguageText.getText().toString(), translator.desLanguageText.getText().toString());

        // An entry without a translation restores its source text alone.
        result.removeExtra("DES_TEXT");
        // This is the same result without DES_TEXT. The destination becomes empty rather than
        // keeping "fr:hello".
        shadowOf(translator).receiveResult(request[0], Activity.RESULT_OK, result);
        assertEquals("hello", translator.srcText.getText().toString());
        assertEquals("", translator.desText.getText().toString());
    }

    @Test
    public void deletingOneLeavesTheOtherAndClearAllAsksFirstThenEmpties() throws Exception {
        translate("en", "fr", "hello");
        TranslatorActivity translator = translate("de", "es", "world");
        Intent[] request = new Intent[1];
        HistoryActivity history = openHistory(translator, request);

        // Deleting the newest row ("world") leaves only "hello". The wait is needed because the
        // removal does not show at once.
        history.historyRecyclerView.getChildAt(0).findViewById(R.id.historyDelete).performClick();
        TestSupport.waitFor(() -> history.historyRecyclerView.getChildCount() == 1);
        assertEquals("hello", text(history.historyRecyclerView.getChildAt(0), R.id.historySrcText));

        // Clear-all first shows a confirmation dialog with the history_clear_all_message text. Its
        // negative button closes the dialog without clearing anything.
        history.clearAllButton.performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(history.getString(R.string.history_clear_all_message), shadowOf(dialog).getMessage().toString());
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        TestSupport.idle();
        assertFalse(dialog.isShowing());
        // Reopening reads the database again: the deleted row is gone and cancel kept the other.
        HistoryActivity reopened = openHistory(translator, request);
        assertEquals(1, reopened.historyRecyclerView.getChildCount());
        assertEquals("hello", text(reopened.historyRecyclerView.getChildAt(0), R.id.historySrcText));
        assertEquals(View.GONE, reopened.emptyView.getVisibility());

        reopened.clearAllButton.performClick();
        // Confirming with the positive button empties the list and shows the empty view. It also
        // hides the clear-all button, since nothing is left to clear.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestSupport.waitFor(() -> reopened.emptyView.getVisibility() == View.VISIBLE);
        assertEquals(0, reopened.historyRecyclerView.getChildCount());
        assertEquals(View.GONE, reopened.clearAllButton.getVisibility());
        // Opening history again after the clear finds no entries, so the empty view is visible
        // from the start.
        HistoryActivity afterClear = openHistory(translator, request);
        assertEquals(0, afterClear.historyRecyclerView.getChildCount());
        assertEquals(View.VISIBLE, afterClear.emptyView.getVisibility());
    }
}
