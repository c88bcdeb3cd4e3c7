/*
 * A two-person translation screen in which each side has its own language, text box, mic, speak
 * and stop controls. Speech results come back through onActivityResult. Each result is written
 * into the view model and the edit box, then sent to TranslateApiClient in the opposite direction,
 * and TranslateCallback handles the reply. Language codes are read from preferences in onCreate
 * and written back in onPause under the same keys. Both TextToSpeech engines are stopped in onStop
 * and shut down in onDestroy. A keyboard-visibility listener stays in a static registry from
 * onCreate until onDestroy.
 */
package free.translate.languagetranslator.cameratranslation.voicetranslator;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.app.AlertDialog;

import app.ads.AdPlacement;
import adverts.AdsListener;
import app.ads.NativeAdLoader;

import app.main.ConversationClickListener;
import app.main.ConversationTextObserver;
import app.main.ConversationTextWatcher;
import app.main.LanguageApplication;
import app.main.LanguageResultHandler;
import app.main.NativeAdLogger;
import app.main.PreferenceStore;
import app.main.TranslateApiClient;
import app.main.TranslateCallback;
import app.main.TranslationObserver;
import app.main.TranslatorViewModel;
import app.main.TtsProgressListener;

import app.rating.KeyboardVisibilityListener;

import rating.AppRater;
import rating.CancelDialogListener;
import rating.InstallDialogListener;

import androidx.activity.result.contract.ActivityResultContracts;

import core.StatusObserver;


import androidx.lifecycle.ViewModelProvider;

import base.BaseActivity;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;

import retrofit2.Response;

public class Conversation extends BaseActivity implements AdsListener {

    public ConstraintLayout srcMicLayout;
    public ConstraintLayout desMicLayout;
    public TextView srcLanguageTextView;
    public TextView desLanguageTextView;
    public TextView srcTextView;
    public TextView desTextView;
    public EditText srcEditText;
    public EditText desEditText;
    public LinearLayout desStopLayout;
    public LinearLayout srcStopLayout;
    public ProgressBar srcProgressBar;
    public ProgressBar desProgressBar;

    public ImageView srcSpeakIcon;
    public ImageView desSpeakIcon;

    public LinearLayout srcLanguageLayout;
    public LinearLayout desLanguageLayout;


    /**
     * Language codes for each side. They start empty, and onPause stores whatever they hold so
     * that onCreate can read it back next time.
     */
    public String desLanguage = "";
    public String srcLanguage = "";

    /**
     * One speech engine per side. Either may be null, so onStop and onDestroy check before calling
     * stop or shutdown, and so do the speak methods before stopping the other side's engine.
     */
    public TextToSpeech srcTextToSpeech;
    public TextToSpeech desTextToSpeech;

    public Intent speechIntent;

    public TranslatorViewModel viewModel;

    /**
     * Query sent to the translate service after a source-side speech result. Request code 0 uses
     * desQuery the same way.
     */
    public String srcQuery;

    public String desQuery;

    public String lastText = "";

    /**
     * Set to true whenever a speech result arrives in onActivityResult.
     */
    public Boolean resultReceived = true;

    public String pendingQuery = "";

    // One watcher per box for the screen's life, so a later result can remove the one attached.
    private final ConversationTextWatcher srcWatcher = new ConversationTextWatcher(this, 0);
    private final ConversationTextWatcher desWatcher = new ConversationTextWatcher(this, 1);

    // Keys this screen's keyboard listener in KeyboardVisibilityListener.cache until onDestroy.
    private ConversationTextObserver keyboardObserver;

    /**
     * Registered as a field initializer because registerForActivityResult has to be called before
     * the activity reaches STARTED. Handler index 0 is paired with the source side here, and
     * desLanguageLauncher below uses index 1 for the destination.
     */
    public final ActivityResultLauncher<Intent> srcLanguageLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), new LanguageResultHandler(this, 0));

    public final ActivityResultLauncher<Intent> desLanguageLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), new LanguageResultHandler(this, 1));

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_conversation);

        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.color_primary)));

        srcEditText = (EditText) findViewById(R.id.conversationSrcET);
        desEditText = (EditText) findViewById(R.id.conversationDesET);

        srcTextView = (TextView) findViewById(R.id.conversationSrcTV);
        desTextView = (TextView) findViewById(R.id.conversationDesTV);

        srcLanguageTextView = (TextView) findViewById(R.id.conversationSrcLanguageTextView);
        desLanguageTextView = (TextView) findViewById(R.id.conversationDesLanguageTextView);

        ConstraintLayout srcLayout = (ConstraintLayout) findViewById(R.id.conversationSrcLayout);
        ConstraintLayout desLayout = (ConstraintLayout) findViewById(R.id.conversationDesLayout);

        srcMicLayout = (ConstraintLayout) findViewById(R.id.conversationSrcMic);
        srcSpeakIcon = (ImageView) findViewById(R.id.conversationSrcSpeak);
        srcStopLayout = (LinearLayout) findViewById(R.id.srcStopIconConversation);
        desStopLayout = (LinearLayout) findViewById(R.id.desStopIconConversation);

        ImageView srcCrossIcon = (ImageView) findViewById(R.id.conversationSrcCross);

        desMicLayout = (ConstraintLayout) findViewById(R.id.conversationDesMic);
        desSpeakIcon = (ImageView) findViewById(R.id.conversationDesSpeak);

        ImageView desCrossIcon = (ImageView) findViewById(R.id.conversationDesCross);

        srcLanguageLayout = (LinearLayout) findViewById(R.id.conversationSrcLanguage);
        desLanguageLayout = (LinearLayout) findViewById(R.id.conversationDesLanguage);

        srcProgressBar = (ProgressBar) findViewById(R.id.progressBarSrc);

        desProgressBar = (ProgressBar) findViewById(R.id.progressBarDes);

        getSupportActionBar().setTitle(getString(R.string.CONVERSATION));

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        // The view model is scoped to this activity, so it survives configuration changes. Its
        // four LiveData carry the text and the language for each side.
        viewModel = new ViewModelProvider(this).get(TranslatorViewModel.class);

        // Each observer is bound to this activity's lifecycle, so it stops getting updates once
        // the activity is destroyed.
        viewModel.getSourceText().observe(this, new TranslationObserver(this, 0));

        viewModel.getDestinationText().observe(this, new StatusObserver(this));
        viewModel.getSourceLanguage().observe(this, new ConversationTextObserver(this));
        viewModel.getDestinationLanguage().observe(this, new TranslationObserver(this, 1));

        // There are two fallbacks: first the conversation's own saved code, then the app-wide
        // default stored under the key named by DEFAULT_SRC_LANGUAGE, then "en". With nothing
        // saved, the source starts as "en" and the destination below as "es".
        viewModel.getSourceLanguage().setValue(AppRater.getPreferenceStore(this).readString("CONVERSATION_SRC_LANGUAGE", AppRater.getPreferenceStore(this).readString(getString(R.string.DEFAULT_SRC_LANGUAGE), "en")));
        viewModel.getDestinationLanguage().setValue(AppRater.getPreferenceStore(this).readString("CONVERSATION_DES_LANGUAGE", AppRater.getPreferenceStore(this).readString(getString(R.string.DEFAULT_DES_LANGUAGE), "es")));

        // One listener class serves every control, told apart by index: 0–1 are the text views,
        // 2–3 the mics, 4–5 the language pickers, 6–7 the speak icons and 8–9 the stop buttons.
        desStopLayout.setOnClickListener(new ConversationClickListener(this, 8));
        srcStopLayout.setOnClickListener(new ConversationClickListener(this, 9));

        desTextView.setOnClickListener(new ConversationClickListener(this, 0));
        srcTextView.setOnClickListener(new ConversationClickListener(this, 1));

        srcMicLayout.setOnClickListener(new ConversationClickListener(this, 2));
        desMicLayout.setOnClickListener(new ConversationClickListener(this, 3));

        srcLanguageLayout.setOnClickListener(new ConversationClickListener(this, 4));
        desLanguageLayout.setOnClickListener(new ConversationClickListener(this, 5));

        srcSpeakIcon.setOnClickListener(new ConversationClickListener(this, 6));
        desSpeakIcon.setOnClickListener(new ConversationClickListener(this, 7));

        // Replace any listener already registered for this observer, then watch the root view's layout
        keyboardObserver = new ConversationTextObserver(this);
        HashMap registry = KeyboardVisibilityListener.cache;
        if (registry.containsKey(keyboardObserver)) {
            KeyboardVisibilityListener previousListener = (KeyboardVisibilityListener) registry.get(keyboardObserver);
            previousListener.observer = null;
            previousListener.rootView.getViewTreeObserver().removeOnGlobalLayoutListener(previousListener);
            registry.remove(keyboardObserver);
        }
        // The listener watches global layout changes of the content root. Registering it in the
        // static cache lets onDestroy find it and detach it later.
        KeyboardVisibilityListener visibilityListener = new KeyboardVisibilityListener();
        visibilityListener.lastVisible = null;
        visibilityListener.observer = keyboardObserver;
        visibilityListener.rootView = ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
        visibilityListener.rootView.getViewTreeObserver().addOnGlobalLayoutListener(visibilityListener);
        visibilityListener.density = getResources().getDisplayMetrics().density;
        registry.put(keyboardObserver, visibilityListener);

        // The native ad is placed in cv_ad_native using the conversation layout. Its
        // show_conversation_native_ad key is one of the remote flags that DelegateApp defaults to
        // true.
        NativeAdLoader.loadNativeAd(this, 1, (ViewGroup) findViewById(R.id.cv_ad_native), R.layout.new_native_ad_conversation, AdPlacement.CONVERSATION_NATIVE_AD, "show_conversation_native_ad", new NativeAdLogger(0));

    }

    /**
     * Starts the system speech recognizer in free-form mode for the given language, with toSay as
     * the prompt. The transcript arrives in onActivityResult under requestCode. If no app handles
     * the intent, a dialog with Install and Cancel buttons is shown; any other failure shows a
     * generic toast.
     */
    public final void startSpeechRecognition(Activity context, String selectedLanguage, String toSay, int requestCode) {

        Log.e("startRecognizeIntent", selectedLanguage);
        try {

            speechIntent = new Intent("android.speech.action.RECOGNIZE_SPEECH");
            speechIntent.putExtra("android.speech.extra.LANGUAGE_MODEL", "free_form");
            speechIntent.putExtra("android.speech.extra.MAX_RESULTS", 1200);
            speechIntent.putExtra("android.speech.extra.LANGUAGE", selectedLanguage);
            speechIntent.putExtra("android.speech.extra.PROMPT", toSay);
            context.startActivityForResult(speechIntent, requestCode);

        } catch (Exception e) {

            if (e instanceof ActivityNotFoundException) {

                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
                dialogBuilder.setMessage(getString(R.string.INSTALL_GOOGLE_APP_MSG));
                String installText = getString(R.string.INSTALL);
                InstallDialogListener installListener = new InstallDialogListener(this, e, 1);
                dialogBuilder.setPositiveButton(installText, installListener);
                String cancelText = getString(R.string.CANCEL);
                CancelDialogListener cancelListener = new CancelDialogListener(this, 3);
                dialogBuilder.setNegativeButton(cancelText, cancelListener);
                dialogBuilder.create().show();

            } else {

                LanguageApplication.showToast(this, getString(R.string.SOMETHING_WENT_WRONG_MSG));
            }
        }

    }

    /**
     * Speaks text on the given engine and switches that side from the speak icon to the stop
     * layout. The progress bar counts characters, so "Hello" sets both max and secondary progress
     * to 5. TtsProgressListener receives the views, the text, the engine and the one-element
     * charCount array as shared mutable state.
     */
    public final void speakText(TextToSpeech tts, String text, ProgressBar progressBar, LinearLayout stopLayout, ImageView speak, String uttrId) {

        int textLength = text.length();

        try {

            final Long[] charCount = new Long[1];
            progressBar.setMax(textLength);
            progressBar.setSecondaryProgress(textLength);

            tts.setOnUtteranceProgressListener(new TtsProgressListener(this, stopLayout, speak, progressBar, charCount, text, tts));

            HashMap<String, String> myHashAlarm = new HashMap();
            // The utterance ID is sent with the speech request, so progress callbacks report which
            // utterance they belong to.
            myHashAlarm.put(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, uttrId);

            if (!"".equals(text)) {
                // QUEUE_FLUSH drops anything still queued on this engine. Empty text is not sent,
                // yet the stop layout below still appears.
                tts.speak(text + "", TextToSpeech.QUEUE_FLUSH, myHashAlarm);
            }

            stopLayout.setVisibility(View.VISIBLE);
            speak.setVisibility(View.GONE);


        } catch (Exception e) {
            Log.e("speakSrc", e.getMessage());
        }
    }

    /**
     * Before speaking, the destination engine is stopped and its speak icon restored, so only the
     * source side shows a stop button. An unsupported source language only gets a toast.
     */
    public static void speakSource(Conversation cv) {

        if (LanguageApplication.isLanguageSupported(cv.srcLanguage)) {
            if (cv.desTextToSpeech != null)
                cv.desTextToSpeech.stop();

            cv.desSpeakIcon.setVisibility(View.VISIBLE);
            cv.desStopLayout.setVisibility(View.GONE);
            cv.speakText(cv.srcTextToSpeech, cv.srcTextView.getText().toString(), cv.srcProgressBar, cv.srcStopLayout, cv.srcSpeakIcon, "CONVERSATION_SRC_SPEAK_UTTERANCE");

        } else {

            LanguageApplication.showToast(cv, cv.getString(R.string.LANGUAGE_NOT_SUPPORTED_MSG));

        }

    }

    /**
     * Mirror of speakSource for the destination side: the source engine is stopped and reset
     * first, then the destination text is spoken.
     */
    public static void speakDestination(Conversation cv) {

        if (LanguageApplication.isLanguageSupported(cv.desLanguage)) {
            if (cv.srcTextToSpeech != null)
                cv.srcTextToSpeech.stop();

            cv.srcStopLayout.setVisibility(View.GONE);
            cv.srcSpeakIcon.setVisibility(View.VISIBLE);

            cv.speakText(cv.desTextToSpeech, cv.desTextView.getText().toString(), cv.desProgressBar, cv.desStopLayout, cv.desSpeakIcon, "CONVERSATION_DES_SPEAK_UTTERANCE");

        } else {

            LanguageApplication.showToast(cv, cv.getString(R.string.LANGUAGE_NOT_SUPPORTED_MSG));

        }

    }

    /**
     * Logs each key code and leaves handling to the default dispatch.
     */
    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        Log.e("key pressed", String.valueOf(event.getKeyCode()));
        return super.dispatchKeyEvent(event);
    }

    /**
     * Handles speech results. Request code 1 fills the source side and 0 the destination side, and
     * each translates into the other language. Codes 2 and 3, and any result other than RESULT_OK,
     * get no handling here beyond super.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);


        if (!(requestCode == 2 || requestCode == 3)) {
            if (resultCode == Activity.RESULT_OK) {

                if (requestCode == 1) {
                    if (data != null) {
                        // Only the first recognized alternative is used.
                        ArrayList<String> txt = data.getStringArrayListExtra("android.speech.extra.RESULTS");
                        Log.e("IntentConversation", "" + txt.get(0));
                        viewModel.getSourceText().setValue(txt.get(0));

                        srcEditText.setText(txt.get(0));

                        resultReceived = true;
                        // Removing both watchers before adding the source one leaves exactly one
                        // watcher attached, on the source box. It also keeps the same watcher from
                        // being added twice.
                        desEditText.removeTextChangedListener(desWatcher);
                        srcEditText.removeTextChangedListener(srcWatcher);
                        srcEditText.addTextChangedListener(srcWatcher);
                        // Translates srcQuery from srcLanguage to desLanguage. TranslateCallback
                        // with index 1 handles the reply.
                        TranslateApiClient.getService().translate(srcLanguage, desLanguage, srcQuery).enqueue(new TranslateCallback(this, 1));

                    } else {
                        Log.e("IntentConversation", "Else");
                    }
                } else if (requestCode == 0) {
                    if (data != null) {
                        ArrayList<String> txt = data.getStringArrayListExtra("android.speech.extra.RESULTS");
                        Log.e("IntentConversation", "" + txt.get(0));
                        viewModel.getDestinationText().setValue(txt.get(0));

                        desEditText.setText(txt.get(0));

                        resultReceived = true;
                        srcEditText.removeTextChangedListener(srcWatcher);
                        // Same watcher swap as in the source case, leaving only the destination
                        // box watched.
                        desEditText.removeTextChangedListener(desWatcher);
                        desEditText.addTextChangedListener(desWatcher);
                        // Translates desQuery back from desLanguage to srcLanguage. Index 0 marks
                        // the destination-side callback.
                        TranslateApiClient.getService().translate(desLanguage, srcLanguage, desQuery).enqueue(new TranslateCallback(this, 0));
                    }

                }

            }
        }
    }

    /**
     * Expects the body to be a nested array whose first element lists segments, each with the
     * translated text at index 0. Null segments are skipped and the rest are joined. For example,
     * [[["Hola ",…],["mundo",…]]] gives "Hola mundo". On any parse error null is returned, and
     * the caller treats the reply as a failed translation.
     */
    public static String parseTranslationResponse(Conversation cv, Response response) {
        String translatedText = "";
        try {
            // The body is turned back into JSON text with Gson and parsed by org.json, so any body
            // type that serializes as the nested array works.
            org.json.JSONArray jArray = new JSONArray(new Gson().toJson(response.body()));
            for (int i = 0; i < jArray.getJSONArray(0).length(); i++) {
                if (!jArray.getJSONArray(0).isNull(i))
                    translatedText += jArray.getJSONArray(0).getJSONArray(i).getString(0);
            }
        } catch (Exception e) {
            Log.e("eror", e.getMessage());
            return null;
        }
        return translatedText;
    }

    /**
     * Stops speech once the screen is no longer visible. The engines stay alive for reuse and are
     * shut down only in onDestroy.
     */
    @Override
    public final void onStop() {

        if (srcTextToSpeech != null)
            srcTextToSpeech.stop();

        if (desTextToSpeech != null)
            desTextToSpeech.stop();

        super.onStop();

    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public final void onDestroy() {

        super.onDestroy();

        // Removing the entry from the static cache drops the registry's reference to this screen's
        // listener. remove returns null if no entry is present, hence the check.
        KeyboardVisibilityListener keyboardListener = (KeyboardVisibilityListener) KeyboardVisibilityListener.cache.remove(keyboardObserver);
        if (keyboardListener != null)
            keyboardListener.rootView.getViewTreeObserver().removeOnGlobalLayoutListener(keyboardListener);

        // stop ends speech at once, and shutdown then releases the engine's resources.
        if (srcTextToSpeech != null) {
            srcTextToSpeech.stop();
            srcTextToSpeech.shutdown();
        }

        if (desTextToSpeech != null) {
            desTextToSpeech.stop();
            desTextToSpeech.shutdown();
        }
    }

    /**
     * The action bar's up arrow behaves like the back button.
     */
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }

    }

    @Override
    public final void onPause() {
        // Saved on every pause, so the next onCreate restores the same language pair.
        PreferenceStore preferenceStore = new PreferenceStore(this);
        preferenceStore.writeString("CONVERSATION_SRC_LANGUAGE", srcLanguage);
        preferenceStore.writeString("CONVERSATION_DES_LANGUAGE", desLanguage);

        super.onPause();
    }
}
