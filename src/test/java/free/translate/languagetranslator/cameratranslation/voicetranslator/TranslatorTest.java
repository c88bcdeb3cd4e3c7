/*
 * Runs TranslatorActivity against the translation server from TestSupport. Each test builds the
 * activity, with srcLang, desLang and text extras or bare, and waits for the echoed "<tl>:<q>"
 * reply. It then clicks controls and feeds back results for the screens the activity started;
 * answer() hands over the result the platform would return, so pickers, the typing screen and the
 * speech recognizer never run. History is read from the database through the DAO's connection, and
 * the server is shut down after each test.
 */
package free.translate.languagetranslator.cameratranslation.voicetranslator;

import static free.translate.languagetranslator.cameratranslation.voicetranslator.TestSupport.idle;
import static free.translate.languagetranslator.cameratranslation.voicetranslator.TestSupport.waitFor;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.speech.RecognizerIntent;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.TextView;

import app.persistence.RawQuery;
import history.DatabaseProvider;
import history.HistoryDao;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TranslatorTest {
    private final Context app = RuntimeEnvironment.getApplication();
    private MockWebServer server;

    @After
    public void tearDown() throws Exception {
        if (server != null) server.shutdown();
    }

    /**
     * The extras are set only together, so a null src gives a bare translator that shows its
     * stored or default languages.
     */
    private ActivityController<TranslatorActivity> start(String src, String des, String text) {
        Intent intent = new Intent(app, TranslatorActivity.class);
        if (src != null) intent.putExtra("srcLang", src).putExtra("desLang", des).putExtra("text", text);
        return Robolectric.buildActivity(TranslatorActivity.class, intent).setup();
    }

    /**
     * Holds the controller of the last translated activity so a test can take it through pause,
     * stop and destroy.
     */
    private ActivityController<TranslatorActivity> controller;

    /**
     * The server answers "fr" for auto. For example, translated("en", "fr", "hello") returns once
     * desText reads "fr:hello"; any other reply makes waitFor time out.
     */
    private TranslatorActivity translated(String src, String des, String text) throws Exception {
        server = TestSupport.translateServer("fr");
        TestSupport.online();
        TranslatorActivity a = (controller = start(src, des, text)).get();
        waitFor(() -> text(a.desText).equals(des + ":" + text));
        return a;
    }

    // Answers the screen's last request as the platform would.
    private static void answer(Activity a, Intent data) {
        // Takes the oldest started intent and answers it with RESULT_OK and data. It must follow
        // the click that started the screen, before anything else consumes that intent.
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivity(), Activity.RESULT_OK, data);
    }

    private static void picked(TranslatorActivity a, String lang) {
        // The language code travels under the key named by the newSelectedLanguage string
        // resource, as a picker result.
        answer(a, new Intent().putExtra(a.getString(R.string.newSelectedLanguage), lang));
    }

    private static void typed(TranslatorActivity a, String text, String lang) {
        // byCancel is the string "false", the same form TypingActivity returns.
        answer(a, new Intent().putExtra(a.getString(R.string.OriginalText), text)
                .putExtra(a.getString(R.string.newSelectedLanguage), lang).putExtra("byCancel", "false"));
    }

    private static String text(View v) {
        return ((TextView) v).getText().toString();
    }

    /**
     * Each row becomes "SRC_TEXT|DES_TEXT|DES_LANGUAGE", for example "bonjour|en:bonjour|en", and
     * the cursor is closed by try-with-resources.
     */
    private List<String> history() {
        HistoryDao dao = DatabaseProvider.getInstance(app).database.historyDao();
        List<String> rows = new ArrayList<>();
        try (Cursor c = dao.database.query(RawQuery.obtain(0, "SELECT * FROM history"))) {
            while (c.moveToNext()) rows.add(c.getString(c.getColumnIndex("SRC_TEXT")) + "|" + c.getString(c.getColumnIndex("DES_TEXT"))
                    + "|" + c.getString(c.getColumnIndex("DES_LANGUAGE")));
        }
        return rows;
    }

    private static void offline() {
        ConnectivityManager m = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Installs a capability set with no VALIDATED on the active network, which undoes
        // TestSupport.online.
        shadowOf(m).setNetworkCapabilities(m.getActiveNetwork(), ShadowNetworkCapabilities.newInstance());
    }

    @Test
    public void translatesTextSavesHistoryAndKeepsLanguages() throws Exception {
        TranslatorActivity a = translated("auto", "en", "bonjour");
        // With source auto, the label carries the "detected-" prefix and the name of the language
        // the server reported.
        assertEquals("detected-French (français)", text(a.srcLanguageText));
        assertEquals(View.GONE, a.animationView.getVisibility());
        assertEquals(View.VISIBLE, a.desText.getVisibility());
        a.srcText.performClick();
        Intent typing = shadowOf(a).peekNextStartedActivity();
        assertEquals(TypingActivity.class.getName(), typing.getComponent().getClassName());
        // The typing screen receives the detected language, fr, not auto.
        assertEquals("fr", typing.getStringExtra("LANGUAGE"));
        typed(a, "good night", "fr");
        waitFor(() -> text(a.desText).equals("en:good night"));
        // Once French comes back from typing it is an explicit source, so the detected prefix is
        // gone.
        assertEquals("French (français)", text(a.srcLanguageText));
        assertEquals(View.VISIBLE, a.toolbarCopyLayout.getVisibility());
        // Polled because the history rows can appear after the text is shown; both translations
        // are stored with target en.
        waitFor(() -> history().containsAll(Arrays.asList("bonjour|en:bonjour|en", "good night|en:good night|en")));
        controller.pause().stop().destroy();
        // A new bare instance shows French to English, so the language pair outlives the destroyed
        // activity.
        TranslatorActivity next = start(null, null, null).get();
        assertEquals("French (français)", text(next.srcLanguageText));
        assertEquals("English", text(next.desLanguageText));
    }

    @Test
    public void swapTurnsButtonThenSwapsButNotFromAuto() throws Exception {
        TranslatorActivity plain = start(null, null, null).get();
        plain.srcLanguage.performClick();
        picked(plain, "auto");
        plain.btnSwap.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("auto", plain.sourceLanguage);
        // With source auto the swap leaves the pair alone; the bare translator's target is es, as
        // the voice test also shows.
        assertEquals("es", plain.targetLanguage);

        TranslatorActivity a = translated("en", "fr", "hello");
        a.btnSwap.performClick();
        // Just after the click the texts are unchanged; the swap lands once the one-second idle
        // lets the RotateAnimation end.
        assertEquals("hello", text(a.srcText));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(shadowOf(a.btnSwap).getAnimations().get(0) instanceof RotateAnimation);
        assertTrue(shadowOf(a.btnSwap).getAnimations().get(0).hasEnded());
        assertEquals("French (français)", text(a.srcLanguageText));
        assertEquals("English", text(a.desLanguageText));
        assertEquals("fr:hello", text(a.srcText));
        // Texts trade places with the languages: the old translation becomes the source text and
        // the source text becomes the translation, with no new request.
        assertEquals("hello", text(a.desText));
    }

    @Test
    public void speaksEachSideAndRefusesUnsupportedLanguage() throws Exception {
        TranslatorActivity a = translated("en", "fr", "hello");
        a.desSpeakIcon.performClick();
        assertEquals("fr:hello", shadowOf(a.desTts).getLastSpokenText());
        // The stop icon shows while speaking, and an idle lets the utterance finish and bring the
        // speak icon back.
        assertEquals(View.VISIBLE, a.desStopIcon.getVisibility());
        idle();
        assertEquals(View.VISIBLE, a.desSpeakIcon.getVisibility());
        assertEquals(View.GONE, a.desStopIcon.getVisibility());
        a.srcSpeakIcon.performClick();
        assertEquals("hello", shadowOf(a.srcTts).getLastSpokenText());

        TextToSpeech replaced = a.srcTts;
        a.desLanguage.performClick();
        picked(a, "eo");
        waitFor(() -> text(a.desText).equals("eo:hello"));
        // Picking eo as target translates again and shuts down the TextToSpeech that srcTts held
        // before the pick.
        assertTrue(shadowOf(replaced).isShutdown());
        a.desSpeakIcon.performClick();
        idle();
        assertEquals(a.getString(R.string.LANGUAGE_NOT_SUPPORTED_MSG), ShadowToast.getTextOfLatestToast());
        // For eo the screen only toasts LANGUAGE_NOT_SUPPORTED_MSG; nothing reaches the new
        // desTts.
        assertNull(shadowOf(a.desTts).getLastSpokenText());
    }

    @Test
    public void voiceInputIsTranslatedOrOffersRecognizer() throws Exception {
        server = TestSupport.translateServer("fr");
        TranslatorActivity a = start(null, null, null).get();
        a.srcMicIcon.performClick();
        idle();
        assertEquals(a.getString(R.string.NOT_CONNECTED_TO_INTERNET_MSG), ShadowToast.getTextOfLatestToast());
        // The server is up but the network is not validated, so the mic only shows a toast and
        // starts nothing.
        assertNull(shadowOf(a).getNextStartedActivity());

        TestSupport.online();
        a.srcMicIcon.performClick();
        Intent listen = shadowOf(a).peekNextStartedActivity();
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, listen.getAction());
        // The recognizer request uses code 8 and asks for en, the bare translator's source.
        assertEquals(8, shadowOf(a).peekNextStartedActivityForResult().requestCode);
        assertEquals("en", listen.getStringExtra(RecognizerIntent.EXTRA_LANGUAGE));
        Intent data = new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, new ArrayList<>(Arrays.asList("good morning", "good mourning")));
        answer(a, data);
        // Only the first of the recognizer's results is used as the source text.
        waitFor(() -> text(a.desText).equals("es:good morning"));
        assertEquals("good morning", text(a.srcText));

        // With activity checking on, a start that no installed activity resolves throws, so the
        // recognizer is now unavailable and the screen shows its install dialog instead.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        a.srcMicIcon.performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals(a.getString(R.string.INSTALL_GOOGLE_APP_MSG), shadowOf(dialog).getMessage().toString());
        assertEquals("INSTALL", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        Button cancel = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
        assertEquals("CANCEL", cancel.getText().toString());
        cancel.performClick();
        idle();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void copiesSharesAndShowsFullScreen() throws Exception {
        TranslatorActivity a = translated("en", "fr", "hello");
        a.copyIcon.performClick();
        idle();
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("fr:hello", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // The copied text is the translation only, confirmed by a toast.
        assertEquals(a.getString(R.string.TRANSLATION_COPIED_MSG), ShadowToast.getTextOfLatestToast());

        a.shareIcon.performClick();
        Intent chooser = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The share is wrapped in a chooser, and the ACTION_SEND inside carries the translation.
        assertEquals("fr:hello", share.getStringExtra(Intent.EXTRA_TEXT));

        a.fullScreenIcon.performClick();
        Intent full = shadowOf(a).getNextStartedActivity();
        assertEquals(FullscreenActivity.class.getName(), full.getComponent().getClassName());
        // Runs FullscreenActivity with and without the TEXT extra: with it both text views show
        // "fr:hello", without it both are empty, and exactly one of fullscreen_content and
        // Scroll_View is shown.
        for (Intent intent : new Intent[] {full, new Intent(app, FullscreenActivity.class)}) {
            FullscreenActivity f = Robolectric.buildActivity(FullscreenActivity.class, intent).setup().get();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            String shown = intent.hasExtra("TEXT") ? "fr:hello" : "";
            assertEquals(shown, text(f.findViewById(R.id.SCfullscreen_content)));
            assertEquals(shown, text(f.findViewById(R.id.fullscreen_content)));
            assertTrue(f.findViewById(R.id.fullscreen_content).isShown() ^ f.findViewById(R.id.Scroll_View).isShown());
        }
    }

    @Test
    public void httpFailureToastDependsOnConnection() throws Exception {
        server = TestSupport.translateServer("fr");
        TestSupport.online();
        TranslatorActivity a = start("en", "fr", "fail").get();
        // The q "fail" gets HTTP 500; while online this shows SOMETHING_WENT_WRONG_MSG and hides
        // the animation.
        waitFor(() -> a.getString(R.string.SOMETHING_WENT_WRONG_MSG).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, a.animationView.getVisibility());
        // A reply of another shape is a failure too: nothing is shown or saved.
        ShadowToast.reset();
        TranslatorActivity garbled = start("en", "fr", "garbled").get();
        // The expected string comes from a, but both activities resolve the same resource.
        waitFor(() -> a.getString(R.string.SOMETHING_WENT_WRONG_MSG).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", text(garbled.desText));

        offline();
        a.srcText.performClick();
        typed(a, "fail", "en");
        // The same failing request while offline shows TURN_ON_INTERNET_MSG instead.
        waitFor(() -> a.getString(R.string.TURN_ON_INTERNET_MSG).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, a.animationView.getVisibility());
        // None of the three failures was saved.
        assertTrue(history().isEmpty());
    }
}
