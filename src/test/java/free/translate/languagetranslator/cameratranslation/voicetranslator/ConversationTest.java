/*
 * Drives the conversation screen the way a user reaches it, from the translator's conversation
 * icon, with a local translate server and with speech and language-picker results fed back as
 * activity results. The first test checks that speech on either side is translated into the other
 * side and spoken there, that a failed translation leaves the text in place, that picking the same
 * language on both sides swaps them, that no keyboard listener keeps the destroyed screen, and
 * that the languages survive a new screen. The second checks that typed text is translated only
 * once the keyboard closes.
 */
package free.translate.languagetranslator.cameratranslation.voicetranslator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.speech.RecognizerIntent;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import app.main.ConversationTextWatcher;
import app.rating.KeyboardVisibilityListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDisplay;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ConversationTest {
    private MockWebServer server;

    @After
    public void tearDown() throws Exception {
        // Only tests that start a server set this field, so it can be null here.
        if (server != null) server.shutdown();
    }

    private static ActivityController<Conversation> start() {
        TranslatorActivity translator = Robolectric.buildActivity(TranslatorActivity.class).setup().get();
        // Going through the icon checks that the translator really starts Conversation, and the
        // screen is then built from that same intent.
        translator.conversationIcon.performClick();
        Intent intent = shadowOf(translator).getNextStartedActivity();
        assertEquals(Conversation.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(Conversation.class, intent).setup();
    }

    private static void speak(Conversation c, View mic, String said, int requestCode) {
        mic.performClick();
        // Lets the click's posted work run so the recognizer request is recorded.
        TestSupport.idle();
        IntentForResult request = shadowOf(c).getNextStartedActivityForResult();
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, request.intent.getAction());
        // The request code tells which side is speaking: the calls below pass 1 for the source mic
        // and 0 for the destination mic.
        assertEquals(requestCode, request.requestCode);
        // Returns the phrase as the only recognition result, under EXTRA_RESULTS as a recognizer
        // would.
        shadowOf(c).receiveResult(request.intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, new ArrayList<>(Arrays.asList(said))));
    }

    private static long watchers(EditText box) {
        // Counts only ConversationTextWatcher instances, so other watchers on the box do not
        // change the numbers.
        return shadowOf(box).getWatchers().stream().filter(w -> w instanceof ConversationTextWatcher).count();
    }

    private static void pick(Conversation c, View control, String code) {
        control.performClick();
        Intent picker = shadowOf(c).getNextStartedActivity();
        assertEquals(SelectLanguageActivity.class.getName(), picker.getComponent().getClassName());
        // The picked code comes back under the key named by the newSelectedLanguage string
        // resource.
        shadowOf(c).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra(c.getString(R.string.newSelectedLanguage), code));
        TestSupport.idle();
    }

    @Test
    public void speechIsTranslatedAndSpokenAndLanguagesAreKept() throws Exception {
        // As the asserts show, a translation comes back as the target code, a colon and the text,
        // such as es:hello for hello.
        server = TestSupport.translateServer("en");
        TestSupport.online();
        ActivityController<Conversation> controller = start();
        Conversation c = controller.get();
        // The init listeners are called here with SUCCESS, and after that the destination engine's
        // language is Spanish.
        shadowOf(c.srcTextToSpeech).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        shadowOf(c.desTextToSpeech).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        assertEquals(Locale.forLanguageTag("es"), shadowOf(c.desTextToSpeech).getCurrentLanguage());

        // Source mic, request code 1: hello shows on the destination side as es:hello and the
        // destination engine speaks it.
        speak(c, c.srcMicLayout, "hello", 1);
        TestSupport.waitFor(() -> "es:hello".equals(c.desTextView.getText().toString()));
        assertEquals("hello", c.srcTextView.getText().toString());
        assertEquals("es:hello", shadowOf(c.desTextToSpeech).getLastSpokenText());

        // Destination mic, request code 0: hola becomes en:hola on the source side and the source
        // engine speaks it.
        speak(c, c.desMicLayout, "hola", 0);
        TestSupport.waitFor(() -> "en:hola".equals(c.srcTextView.getText().toString()));
        assertEquals("en:hola", shadowOf(c.srcTextToSpeech).getLastSpokenText());

        // A failed translation leaves the other side as it was; only the side spoken last is watched.
        speak(c, c.srcMicLayout, "fail", 1);
        // Waiting for the error toast makes sure the failed request is finished before the
        // unchanged text is checked.
        TestSupport.waitFor(() -> c.getString(R.string.SOMETHING_WENT_WRONG_MSG).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("hola", c.desTextView.getText().toString());
        // After the source side spoke last, the source box has one watcher and the destination box
        // none.
        assertEquals(1, watchers(c.srcEditText));
        assertEquals(0, watchers(c.desEditText));

        // Picking fr for the source changes only the source label.
        pick(c, c.srcLanguageLayout, "fr");
        assertEquals("French\n(français)", c.srcLanguageTextView.getText().toString());
        // Picking fr for the destination while the source is already fr moves Spanish, the old
        // destination, to the source.
        pick(c, c.desLanguageLayout, "fr");
        assertEquals("French\n(français)", c.desLanguageTextView.getText().toString());
        assertEquals("Spanish\n(Español)", c.srcLanguageTextView.getText().toString());

        // Destroying the screen must leave no cached KeyboardVisibilityListener whose observer
        // still points at it.
        controller.pause().stop().destroy();
        for (Object listener : KeyboardVisibilityListener.cache.values()) {
            assertNotSame(c, ((KeyboardVisibilityListener) listener).observer.conversation);
        }
        // A new screen opened from the translator shows the languages picked before, so the choice
        // outlives the activity.
        Conversation again = start().get();
        assertEquals("Spanish\n(Español)", again.srcLanguageTextView.getText().toString());
        assertEquals("French\n(français)", again.desLanguageTextView.getText().toString());
    }

    // The visible frame is the display: more than 200dp of the root left out of it is an open keyboard.
    private static void keyboard(Conversation c, boolean open) {
        // The first child of the content frame is the root of the screen's own layout.
        View root = ((ViewGroup) c.findViewById(android.R.id.content)).getChildAt(0);
        // Open covers 300dp, which is above the 200dp line, at density 2 that is 600 px; closed
        // covers nothing.
        int covered = open ? (int) (300 * c.getResources().getDisplayMetrics().density) : 0;
        // Shrinking the default display by the covered pixels makes the visible frame shorter than
        // the root, as an open keyboard would.
        shadowOf(ShadowDisplay.getDefaultDisplay()).setHeight(root.getRootView().getHeight() - covered);
        // The keyboard listener reacts to global layout, so one is dispatched by hand.
        root.getViewTreeObserver().dispatchOnGlobalLayout();
        TestSupport.idle();
    }

    @Test
    public void typedTextIsTranslatedWhenKeyboardCloses() throws Exception {
        server = TestSupport.translateServer("en");
        TestSupport.online();
        Conversation c = start().get();
        speak(c, c.srcMicLayout, "hello", 1);
        TestSupport.waitFor(() -> "es:hello".equals(c.desTextView.getText().toString()));

        keyboard(c, true);
        c.srcEditText.setText("good night");
        // While the keyboard is open, typing is mirrored to the source text at once but not yet
        // translated.
        assertEquals("good night", c.srcTextView.getText().toString());
        // Closing the keyboard is what sends good night for translation.
        keyboard(c, false);
        TestSupport.waitFor(() -> "es:good night".equals(c.desTextView.getText().toString()));
    }
}
