/*
 * Tests TypingActivity both on its own and as the typing step of TranslatorActivity. openTyping
 * taps the translator's source text and captures the request, the typing screen is built from that
 * intent, and its result is handed back to the translator by hand. The first test picks a source
 * language through SelectLanguageActivity and shows that Premium_1_Activity opens on the first
 * translate tap but not on the second. The second test covers the CLEAR and CANCEL states of the
 * cancel button and the byCancel result.
 */
package free.translate.languagetranslator.cameratranslation.voicetranslator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import acom.scanner.pdf.billingf.subscription.Premium_1_Activity;

import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

@RunWith(RobolectricTestRunner.class)
public class TypingTest {
    private MockWebServer server;

    @After
    public void stopServer() throws Exception {
        if (server != null) server.shutdown();
    }

    @Test
    public void typedTextWithPickedLanguageIsTranslatedAndPremiumOpensOnlyFirst() throws Exception {
        server = TestSupport.translateServer("en");
        TestSupport.online();
        TranslatorActivity translator = Robolectric.buildActivity(TranslatorActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TranslatorActivity.class)).setup().get();
        IntentForResult request = openTyping(translator);
        TypingActivity typing = Robolectric.buildActivity(TypingActivity.class, request.intent).setup().get();
        typing.findViewById(R.id.typingLanguage).performClick();
        IntentForResult pick = shadowOf(typing).getNextStartedActivityForResult();
        assertEquals("From", pick.intent.getStringExtra("TO_FROM"));
        // The picker is asked for the From side, with the typing screen's current language en as
        // the previous choice.
        assertEquals("en", pick.intent.getStringExtra("PREVIOUS_LANGUAGE"));
        SelectLanguageActivity picker = Robolectric.buildActivity(SelectLanguageActivity.class, pick.intent).setup().get();
        ViewGroup rows = picker.findViewById(R.id.recyclerViewAll);
        // Rows are matched by visible name, and only children the RecyclerView has laid out are
        // searched, so German must be among them for the click to happen.
        for (int i = 0; i < rows.getChildCount(); i++) {
            TextView name = rows.getChildAt(i).findViewById(R.id.languageName);
            if (name.getText().toString().equals("German (Deutsch)")) rows.getChildAt(i).performClick();
        }
        // The picker's result intent is relayed to the typing screen as RESULT_OK.
        shadowOf(typing).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        assertEquals("German (Deutsch)", ((TextView) typing.findViewById(R.id.typingSourceLanguageTV)).getText().toString());

        type(typing, "hello");
        typing.findViewById(R.id.translateTyping).performClick();
        assertEquals(Premium_1_Activity.class.getName(), shadowOf(typing).getNextStartedActivity().getComponent().getClassName());
        Intent result = shadowOf(typing).getResultIntent();
        assertEquals("hello", result.getStringExtra("OriginalText"));
        assertEquals("de", result.getStringExtra("newSelectedLanguage"));
        // byCancel is the string "false", not a boolean.
        assertEquals("false", result.getStringExtra("byCancel"));
        shadowOf(translator).receiveResult(request.intent, Activity.RESULT_OK, result);
        TextView src = translator.findViewById(R.id.srcLanguageTextView), des = translator.findViewById(R.id.desText);
        // The bare translator keeps its es target and takes German only as the source label.
        TestSupport.waitFor(() -> des.getText().toString().equals("es:hello"));
        assertEquals("German (Deutsch)", src.getText().toString());

        typing = Robolectric.buildActivity(TypingActivity.class, openTyping(translator).intent).setup().get();
        // Drops anything the new screen started during setup, so the check below only sees the
        // translate tap.
        shadowOf(typing).clearNextStartedActivities();
        typing.findViewById(R.id.translateTyping).performClick();
        assertTrue(typing.isFinishing());
        // This time the tap finishes the screen without starting Premium.
        assertNull(shadowOf(typing).getNextStartedActivity());
    }

    @Test
    public void cancelClearsTextThenReturnsByCancel() throws Exception {
        server = TestSupport.translateServer("en");
        TestSupport.online();
        Intent start = new Intent(RuntimeEnvironment.getApplication(), TranslatorActivity.class)
                .putExtra("srcLang", "en").putExtra("desLang", "es").putExtra("text", "hi");
        TranslatorActivity translator = Robolectric.buildActivity(TranslatorActivity.class, start).setup().get();
        TextView srcText = translator.findViewById(R.id.srcText), desText = translator.findViewById(R.id.desText);
        TestSupport.waitFor(() -> desText.getText().toString().equals("es:hi"));
        IntentForResult request = openTyping(translator);
        TypingActivity typing = Robolectric.buildActivity(TypingActivity.class, request.intent).setup().get();
        View translate = typing.findViewById(R.id.translateTyping), cancel = typing.findViewById(R.id.cancelTyping);
        TextView cancelText = typing.findViewById(R.id.cancelTypingTV);
        assertEquals("hi", ((EditText) typing.findViewById(R.id.typingText)).getText().toString());
        assertEquals("CLEAR", cancelText.getText().toString());
        // The screen opens with the translator's source text, so the button reads CLEAR and
        // translate is clickable.
        assertTrue(translate.isClickable());

        cancel.performClick();
        assertEquals("", ((EditText) typing.findViewById(R.id.typingText)).getText().toString());
        assertEquals("CANCEL", cancelText.getText().toString());
        assertFalse(translate.isClickable());
        // The first tap on the button only empties the text and disables translate; the screen
        // stays open.
        assertFalse(typing.isFinishing());
        type(typing, "x");
        assertEquals("CLEAR", cancelText.getText().toString());
        type(typing, "");
        assertEquals("CANCEL", cancelText.getText().toString());
        // The label follows the text: non-empty gives CLEAR and empty gives CANCEL, with translate
        // disabled again.
        assertFalse(translate.isClickable());

        cancel.performClick();
        assertTrue(typing.isFinishing());
        Intent result = shadowOf(typing).getResultIntent();
        // A tap on an empty text finishes with byCancel "true", and the translator then clears
        // both of its texts.
        assertEquals("true", result.getStringExtra("byCancel"));
        shadowOf(translator).receiveResult(request.intent, Activity.RESULT_OK, result);
        assertEquals("", srcText.getText().toString());
        assertEquals("", desText.getText().toString());
    }

    private static IntentForResult openTyping(TranslatorActivity translator) {
        translator.findViewById(R.id.srcText).performClick();
        IntentForResult request = shadowOf(translator).getNextStartedActivityForResult();
        // Request code 1 marks the typing screen among the translator's results; the recognizer
        // uses 8.
        assertEquals(1, request.requestCode);
        return request;
    }

    /**
     * setText fires the field's text watchers just as typing does, which drives the CLEAR and
     * CANCEL label checks.
     */
    private static void type(TypingActivity typing, String text) {
        ((EditText) typing.findViewById(R.id.typingText)).setText(text);
    }
}
