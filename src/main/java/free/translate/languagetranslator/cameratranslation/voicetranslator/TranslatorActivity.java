/*
 * Runs the main text-translation screen. Language codes and texts are kept in fields, source text
 * is sent to a remote translation service, and every view is redrawn from those fields by
 * updateUi. Text can come from another app's share or process-text intent, from caller extras,
 * from speech recognition, or from sub-screens whose results return through onActivityResult by
 * request code. Clicks go to TranslatorClickListener instances told apart by an integer code, and
 * the translation reply goes to a TranslateCallback that holds this activity. Each side has its
 * own TextToSpeech engine, which updateUi rebuilds and the pause, stop and destroy callbacks stop
 * or release.
 */
package free.translate.languagetranslator.cameratranslation.voicetranslator;

import ads.app.pdf.mediation_ads_manager.InterAdsManagerKt;

import android.app.Activity;
import android.app.TaskStackBuilder;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.speech.RecognizerIntent;
import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import android.app.AlertDialog;

import app.ads.AdPlacement;
import adverts.AdsListener;
import app.ads.NativeAdLoader;

import rating.AppRater;
import rating.CancelDialogListener;
import rating.InstallDialogListener;

import com.airbnb.lottie.LottieAnimationView;
import remoteconfig.RemoteConfigValues;

import androidx.appcompat.app.ActionBar;
import ocr.OcrModel;
import app.main.LazyValueSupplier;
import com.google.android.play.core.splitinstall.SplitInstallManagerFactory;

import base.BaseActivity;

import helper.AdHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

import locale.LocaleHelper;

import app.main.FocusClearingScrollListener;
import app.main.LanguageApplication;
import app.main.NativeAdLogger;
import app.main.PreferenceStore;
import app.main.TranslateApiClient;
import app.main.TranslateCallback;
import app.main.InterLoadCallback;
import app.main.MenuItemClickListener;
import app.main.TranslatorClickListener;
import app.main.TtsInitListener2;
import app.main.TtsProgressListener;

import logging.Logger;

public class TranslatorActivity extends BaseActivity implements AdsListener{

    public OcrModel ocrModel;
    /**
     * Set once in onCreate from the split-install modules reported as installed at that moment,
     * and not checked again during this activity's life.
     */
    public boolean ocrAvailable;
    public TextView desText;
    public TextView srcText;

    /**
     * Empty means no detection is pending. updateUi uses it once: it copies it into sourceLanguage
     * and clears it.
     */
    public String detectedLanguage="";

    public ConstraintLayout sourceLayout;
    public ConstraintLayout destinationLayout;
    public ConstraintLayout srcPasteMicLayout,desPasteMicLayout,toolbarCopyLayout;
    public LinearLayout srcSpeakerLayout,desSpeakerLayout,srcPasteIcon,srcStopIcon,desStopIcon,srcSpeakIcon,srcMicIcon,srcLanguage,desSpeakIcon,desPasteIcon,desMicIcon,desLanguage,cameraIcon,conversationIcon,historyIcon, clearIcon, copyIcon, fullScreenIcon,shareIcon;
    public ProgressBar progressBarSrc;
    public ProgressBar progressBarDes;
    public TextToSpeech srcTts;
    public TextToSpeech desTts;
    public LottieAnimationView animationView;

    /**
     * These defaults are always replaced in onCreate, because every intent branch there assigns
     * both language fields.
     */
    public String sourceLanguage = "en";
    public String targetLanguage = "ur";
    public TextView  srcLanguageText, desLanguageText;
    public ConstraintLayout btnSwap;
    /**
     * These two strings are the model for both panes. Views are filled from them only in updateUi,
     * so code that changes them must call updateUi afterwards or the screen stays stale.
     */
    public String sourceText = "";
    public String translatedText = "";
    public ImageView srcSpeakImage,desSpeakImage;
    /**
     * Holds the last language handed to an engine in updateUi. It is compared with targetLanguage
     * to decide whether desTts must be rebuilt.
     */
    public String speakingLanguage = "";
    public AdHelper adHelper;
    /**
     * False between onPause and onResume, and true otherwise.
     */
    public boolean isResumed = true;


    @Override
    public final void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
        // Updates and applies the saved app locale on the incoming context, so resources load in
        // the chosen UI language.
        LocaleHelper.updateLocale(newBase, false);
        LocaleHelper.applyLocale(newBase);
    }

    /**
     * Sets the bar's maximum and secondary progress to the text length, so the listener can
     * advance it in character units. For example, "hello" gives a maximum of 5. The one-element
     * Long array is a mutable holder shared with the listener. For empty text the listener is
     * still set, but nothing is spoken and the icons are left as they are. Any exception is only
     * logged under the tag "speakSrc".
     */
    public final void speakText(final TextToSpeech tts, final String text, final ProgressBar progressBar, final LinearLayout speakIcon, final LinearLayout stopIcon, final String utteranceId) {
        int length = text.length();
        try {
            Long[] timer = new Long[1];
            progressBar.setMax(length);
            progressBar.setSecondaryProgress(length);
            tts.setOnUtteranceProgressListener(new TtsProgressListener(this,progressBar,speakIcon,stopIcon,timer,text,tts));
            HashMap<String, String> params = new HashMap<>();
            // The utterance id goes through the legacy HashMap parameter form, so progress
            // callbacks can tell which utterance they belong to.
            params.put(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, utteranceId);
            if (!"".equals(text)) {
                // QUEUE_FLUSH drops whatever this engine is already saying or has queued, so
                // tapping speak again restarts from the start.
                tts.speak(text, TextToSpeech.QUEUE_FLUSH, params);
                speakIcon.setVisibility(View.VISIBLE);
                stopIcon.setVisibility(View.GONE);
            }

        } catch (Exception e) {Log.e("speakSrc",e.getMessage());}
    }

    /**
     * Does nothing when there is no source text. Otherwise it shows the loading animation and
     * hides the target text until the reply arrives. Language codes are turned into service tags,
     * and the call is enqueued, so TranslateCallback (code 2) receives the result later, off this
     * method's flow.
     */
    public final void translateSourceText() {
        if(!sourceText.isEmpty()){
            animationView.setVisibility(View.VISIBLE);
            desText.setVisibility(View.INVISIBLE);
            TranslateApiClient.getService().translate(LanguageApplication.getLanguageTag(sourceLanguage), LanguageApplication.getLanguageTag(targetLanguage), sourceText).enqueue(new TranslateCallback(this,2));
        }
    }

    /**
     * The counter lives in the default shared preferences. A negative stored value turns the
     * prompt off for good. Otherwise each call adds one and shows the dialog from the second call
     * on: 0→1 shows nothing, 1→2 shows it, 2→3 shows it again.
     */
    public final void showRatingPrompt(){
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);
        String key = getString(R.string.RATING_DIALOGUE_SHOW_COUNT);
        int count = sp.getInt(key,0);
        if(count<0)
            return;

        count++;
        sp.edit().putInt(getString(R.string.RATING_DIALOGUE_SHOW_COUNT),count).apply();
        if(count>=2){
            AppRater.showRateDialog(this);
        }
    }

    /**
     * Starts the platform speech recognizer in free-form mode with the given language and prompt.
     * A missing recognizer leads to a dialog offering to install one; any other failure only shows
     * a toast.
     */
    public final void startVoiceRecognition(Activity activity, String language, String prompt, int requestCode) {
        try {
            Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
            intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                    RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
            // onActivityResult reads just the first of the returned matches.
            intent.putExtra(RecognizerIntent.EXTRA_MAX_RESULTS, 1200);

            intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, language);
            intent.putExtra(RecognizerIntent.EXTRA_PROMPT, prompt);
            // the result always arrives with request code 8
            activity.startActivityForResult(intent, 8);
        } catch (Exception e) {
            if (e instanceof ActivityNotFoundException) {
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
                alertDialogBuilder.setMessage(getString(R.string.INSTALL_GOOGLE_APP_MSG));

                alertDialogBuilder.setPositiveButton(getString(R.string.INSTALL), new InstallDialogListener(this, e,2));
                alertDialogBuilder.setNegativeButton(getString(R.string.CANCEL), new CancelDialogListener(this,4));
                alertDialogBuilder.create().show();

            } else {
                LanguageApplication.showToast(this, getString(R.string.SOMETHING_WENT_WRONG_MSG));
            }
        }
    }

    /**
     * Redraws language labels, both texts, toolbar and speaker/mic controls from the fields, and
     * may rebuild the speech engines. It is safe to call repeatedly, but it also changes state: a
     * pending detectedLanguage is consumed here.
     */
    public final void updateUi() {

        srcLanguageText.setText(LanguageApplication.getLanguageName(sourceLanguage));
        desLanguageText.setText(LanguageApplication.getLanguageName(targetLanguage));

        srcText.setText(sourceText);
        desText.setText(translatedText);


        // This overwrites the label set above. With source "auto" and detectedLanguage "fr", the
        // label becomes "<detected>-<name of fr>", sourceLanguage becomes "fr", and later calls
        // show the normal name for "fr".
        if (sourceLanguage.equalsIgnoreCase("auto")) {
            srcLanguageText.setText(LanguageApplication.getLanguageName("auto"));

            // If a language was detected then update the text view accordingly
            if (!detectedLanguage.equals("")) {
                srcLanguageText.setText(getString(R.string.detected) + "-" + LanguageApplication.getLanguageName(detectedLanguage));
                sourceLanguage = detectedLanguage;
                detectedLanguage = "";
            }
        }

        // The copy/share toolbar is only shown once a translation exists.
        if (translatedText.isEmpty())
            toolbarCopyLayout.setVisibility(View.GONE);
        else
            toolbarCopyLayout.setVisibility(View.VISIBLE);

        // Engines are only rebuilt when both panes show non-empty text. srcTts is recreated on
        // each such call whenever sourceLanguage is non-empty. speakingLanguage then equals
        // sourceLanguage, so desTts is recreated whenever the two languages differ. For en→ur,
        // both engines are rebuilt and speakingLanguage ends as "ur".
        if ((srcText.getText() != null) && (desText.getText() != null) && (!srcText.getText().toString().equals("")) && (!desText.getText().toString().equals("")))
        {
            if(!("".equals(sourceLanguage))){
                speakingLanguage = sourceLanguage;
                if (srcTts != null)
                    srcTts.shutdown();
                // The old engine is shut down before being replaced, so its connection to the
                // speech service is released. The third argument selects the engine package by
                // name, and init codes 0 and 1 tell the source side from the target side.
                srcTts = new TextToSpeech(this, new TtsInitListener2(this, 0),"com.google.android.tts");
            }
            if(!speakingLanguage.equals(targetLanguage)){
                speakingLanguage = targetLanguage;
                if (desTts != null)
                    desTts.shutdown();
                desTts = new TextToSpeech(this, new TtsInitListener2(this, 1),"com.google.android.tts");
            }
        }


        // for speaker and mic
        if(srcText.getText().toString().equals("")){
            srcSpeakerLayout.setVisibility(View.GONE);
            srcPasteMicLayout.setVisibility(View.VISIBLE);
        }
        else {
            srcSpeakerLayout.setVisibility(View.VISIBLE);
            srcPasteMicLayout.setVisibility(View.GONE);
        }

        if(desText.getText().toString().equals("")){
            desSpeakerLayout.setVisibility(View.GONE);
            desPasteMicLayout.setVisibility(View.VISIBLE);
        }
        else
        {
            desSpeakerLayout.setVisibility(View.VISIBLE);
            desPasteMicLayout.setVisibility(View.GONE);
        }

        // Stop and speak icons are swapped according to whether each engine is speaking right now.
        if(srcTts!=null)
        {
            if (srcTts.isSpeaking()){
                srcStopIcon.setVisibility(View.VISIBLE);
                srcSpeakIcon.setVisibility(View.GONE);
            }

            else{
                srcStopIcon.setVisibility(View.GONE);
                srcSpeakIcon.setVisibility(View.VISIBLE);
            }
        }
        if(desTts!=null)
        {
            if (desTts.isSpeaking()){
                desStopIcon.setVisibility(View.VISIBLE);
                desSpeakIcon.setVisibility(View.GONE);
            }

            else{
                desStopIcon.setVisibility(View.GONE);
                desSpeakIcon.setVisibility(View.VISIBLE);
            }
        }

    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent response) {
        super.onActivityResult(requestCode, resultCode, response);

        // Only successful results are handled. Request codes 1, 2, 3, 6, 8 and 9 each restore or
        // change state, and any other code is ignored.
        if (resultCode == Activity.RESULT_OK) {

            String lan;
            switch (requestCode) {
                case 1:
                    if (response != null) {
                        // Code 1 returns edited text, a "byCancel" flag and a language choice
                        // together.
                        sourceText = response.getStringExtra(getString(R.string.OriginalText));

                        String bycancel = response.getStringExtra("byCancel");
                        Log.e("bycancel", bycancel + "");

                        lan = response.getStringExtra(getString(R.string.newSelectedLanguage));
                        // The language is applied only when the current source is not "auto". If
                        // it equals the target, the target takes the old source so the pair swaps
                        // instead of matching: source en, target fr, new fr → source fr, target
                        // en.
                        if (!lan.isEmpty() && !sourceLanguage.equals("auto")) {
                            if (lan.equals(targetLanguage)) {
                                targetLanguage = sourceLanguage;
                            }
                            sourceLanguage = lan;

                        }

                        // A cancel clears both texts and any detection before redrawing.
                        // sourceText is then empty, so the next block sends no request.
                        if (bycancel.equals("true")) {
                            sourceText = "";
                            translatedText = "";
                            detectedLanguage = "";
                            updateUi();
                        }

                        if (!sourceText.isEmpty()) {
                            // The request is sent first and the screen redrawn right after. The
                            // translated text appears only when the callback returns.
                            translateSourceText();
                            updateUi();
                        }
                    }
                    break;

                // new source language selected
                case 2:
                    // Any exception while reading the extra leaves lan empty, so the languages
                    // stay unchanged but the screen is still redrawn and retranslated.
                    lan = "";
                    try{
                        String selected = response.getStringExtra(getString(R.string.newSelectedLanguage));
                        if(selected.equalsIgnoreCase("auto")){
                            // Choosing "auto" shows the auto interstitial if one was loaded in
                            // onCreate.
                            if (((DelegateApp) getApplication()).autoInterAd != null)
                                ((DelegateApp) getApplication()).autoInterAd.showAd(this,false);
                        }
                        lan = selected;
                    }
                    catch (Exception e){}

                    if (!lan.isEmpty()) {
                        // Same swap rule as code 1, except the current source may not be "auto".
                        // Source en, target fr, new fr → source fr, target en.
                        if (lan.equals(targetLanguage) && !sourceLanguage.equalsIgnoreCase("auto")) {
                            targetLanguage = sourceLanguage;
                        }
                        sourceLanguage = lan;
                    }
                    // Redraw comes before the request here. translateSourceText does nothing if
                    // there is no text yet.
                    updateUi();
                    translateSourceText();
                    break;

                // new destination language selected
                case 3:
                    lan = "";
                    try{ lan = response.getStringExtra(getString(R.string.newSelectedLanguage));}catch (Exception e){}

                    if (!lan.isEmpty()) {
                        // Mirror of the source case: if the new target equals the source, the
                        // source takes the old target. Source en, target fr, new en → source fr,
                        // target en. This is skipped when the source is "auto".
                        if (lan.equals(sourceLanguage) && !sourceLanguage.equals("auto")) {
                            sourceLanguage = targetLanguage;
                        }
                        targetLanguage = lan;
                    }
                    updateUi();
                    translateSourceText();
                    break;


                // a saved translation was selected
                case 6:
                    if (response != null) {
                        // These locals shadow the TextView fields of the same names within this
                        // case.
                        String srcText = response.getStringExtra("SRC_TEXT");
                        String desText = response.getStringExtra("DES_TEXT");
                        String srcLanguage = response.getStringExtra("SRC_LANGUAGE");
                        String desLanguage = response.getStringExtra("DES_LANGUAGE");

                        Log.e("translatorHIstoryPart", srcText + "-" + desText + "-" + srcLanguage + "-" + desLanguage);

                        // A history entry needs its source text and both languages. A missing
                        // translation becomes empty. No new request is sent, because the stored
                        // translation is shown as it is.
                        if (srcText != null && srcLanguage != null && desLanguage != null) {
                            sourceLanguage = srcLanguage;
                            targetLanguage = desLanguage;
                            sourceText = srcText;
                            translatedText = desText != null ? desText : "";

                            updateUi();

                        }
                    }
                    break;
                //when user returns from SpeechRecognizerIntent
                    case 8: // Text from Voice typing

                        if (response!= null) {

                            ArrayList<String> matches = response .getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                            Log.e("IntentRequestCode", matches.get(0)+"");
                            // The first recognized phrase replaces the source text and is
                            // translated at once.
                            sourceText = matches.get(0);
                            translateSourceText();
                            updateUi();

                        }
                        break;

                //Install Text to speech data
                    case 9:
                        // Opens the system screen for installing text-to-speech voice data.
                        Intent installIntent = new Intent();
                        installIntent.setAction(
                                TextToSpeech.Engine.ACTION_INSTALL_TTS_DATA);
                        startActivity(installIntent);
                        break;
            }
        }
    }

    @Override
    public final void onBackPressed() {
        // With no text, back leaves the screen as usual. With text, back counts towards the rating
        // prompt, silences both engines and clears both panes but stays here, so a second press is
        // needed to leave.
        if(sourceText.equals("")){
            super.onBackPressed();
        }
        else {
            showRatingPrompt();
            if(desTts!=null){
                desTts.stop();
            }
            if(srcTts!=null){
                srcTts.stop();
            }

            sourceText = "";
            translatedText = "";
            updateUi();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_translator);

        adHelper = new AdHelper(this);
        ocrModel = new OcrModel(SplitInstallManagerFactory.create(this));
        // The OCR module check runs once at creation, through the split-install manager.
        ocrAvailable = ocrModel.getInstalledModules().contains(LazyValueSupplier.OCR_MODULE);

        // The splash interstitial is shown at most once: the shared reference is cleared after
        // use. It is skipped when opened with "fromViewImage" or when the remote flag is off.
        if (!getIntent().getBooleanExtra("fromViewImage", false) && InterAdsManagerKt.isRemoteFlagEnabled("show_splash_inter_ad")
                && ((DelegateApp) getApplication()).splashInterAd != null) {
            ((DelegateApp) getApplication()).splashInterAd.showAd(TranslatorActivity.this, false);
            ((DelegateApp) getApplication()).splashInterAd = null;
        }


        Log.e("Translator On create", "Translator On create");
        ((DelegateApp) getApplication()).loadInterstitial(TranslatorActivity.this, AdPlacement.CAMERA_INTER_AD, Boolean.TRUE, "show_camera_inter_ad", new InterLoadCallback(0));
        ((DelegateApp) getApplication()).loadInterstitial(this, AdPlacement.AUTO_INTER_AD,Boolean.TRUE,"show_auto_inter_ad",new InterLoadCallback(1));

        //customizing action bar
        ActionBar actionBar = getSupportActionBar();
        // The theme must supply an action bar, because the result is used with no null check.
        actionBar.setBackgroundDrawable(new
                ColorDrawable(getResources().getColor(R.color.color_primary)));
        actionBar.setTitle(getString(R.string.translate));

        animationView = findViewById(R.id.animationView);


        // tool bar layout
        toolbarCopyLayout = findViewById(R.id.toolbarCopy);
        clearIcon = findViewById(R.id.clearIcon);
        copyIcon = findViewById(R.id.copyIcon);
        fullScreenIcon = findViewById(R.id.fullScreenIcon);
        shareIcon = findViewById(R.id.shareIcon);


        // for mic and paste icons and layout
        srcPasteMicLayout = findViewById(R.id.srcpasteMicLayout);
        srcSpeakerLayout = findViewById(R.id.srcSpeakerLayout);
        desPasteMicLayout = findViewById(R.id.despasteMicLayout);
        desSpeakerLayout = findViewById(R.id.desSpeakerLayout);

        ScrollView scrollView = findViewById(R.id.Scroll_View);

        desLanguageText = findViewById(R.id.desLanguageTextView);
        srcLanguageText = findViewById(R.id.srcLanguageTextView);
        btnSwap = findViewById(R.id.btnSwap);
        srcPasteIcon = findViewById(R.id.srcPasteIcon);
        srcMicIcon = findViewById(R.id.srcMicIcon);
        srcLanguage = findViewById(R.id.srcLanguage);
        srcText = findViewById(R.id.srcText);

        desPasteIcon = findViewById(R.id.desPasteIcon);
        desMicIcon = findViewById(R.id.desMicIcon);
        desLanguage = findViewById(R.id.desLanguage);

        cameraIcon = findViewById(R.id.cameraIcon);
        conversationIcon = findViewById(R.id.conversationIcon);
        historyIcon = findViewById(R.id.historyIcon);

        Switch onOffSwitch = findViewById(R.id.offlineSwitch);

        desText = findViewById(R.id.desText);
        sourceLayout = findViewById(R.id.sourceLayout);
        destinationLayout = findViewById(R.id.destinationLayout);
        progressBarSrc = findViewById(R.id.progressBarSrc);
        progressBarDes = findViewById(R.id.progressBarDes);

        desStopIcon = findViewById(R.id.desStopIcon);
        srcStopIcon = findViewById(R.id.srcStopIcon);

        srcSpeakIcon = findViewById(R.id.srcSpeakIcon);
        desSpeakIcon = findViewById(R.id.desSpeakIcon);

        srcSpeakImage = findViewById(R.id.translatorSrcSpeakImage);
        desSpeakImage = findViewById(R.id.translatorDesSpeakImage);

        // if data provided from any other application
        CharSequence text = getIntent().getCharSequenceExtra(Intent.EXTRA_PROCESS_TEXT);
        String intentText = getIntent().getStringExtra(Intent.EXTRA_TEXT);
        if (intentText != null) {
            sourceLanguage = "auto";
            targetLanguage = Objects.requireNonNull(AppRater.getPreferences(this).getString(getString(R.string.DEFAULT_DES_LANGUAGE), "es"));
            sourceText = intentText;
            translateSourceText();
            updateUi();
        }
        else if (text != null) {

            sourceLanguage = "auto";
            targetLanguage = Objects.requireNonNull(AppRater.getPreferences(this).getString(getString(R.string.DEFAULT_DES_LANGUAGE), "es"));

            sourceText = text.toString();
            translateSourceText();
            updateUi();
        }
        else {
            // saved languages, falling back to the defaults
            if (getIntent().getStringExtra("srcLang") == null) {
                    // With no caller languages, the pair saved in the last onPause is restored.
                    // Failing that, the default preference is used, and failing that "en"/"es". No
                    // request is sent, because no text is set on this path.
                    sourceLanguage = AppRater.getPreferences(this).getString("SRC_LANGUAGE", Objects.requireNonNull(AppRater.getPreferences(this).getString(getString(R.string.DEFAULT_SRC_LANGUAGE), "en")));
                    targetLanguage = AppRater.getPreferences(this).getString("DES_LANGUAGE", Objects.requireNonNull(AppRater.getPreferences(this).getString(getString(R.string.DEFAULT_DES_LANGUAGE), "es")));
            }
            // languages and text passed by the caller
            else {
                // A caller may pass srcLang, desLang and text, and translation starts right away.
                // translateSourceText does nothing if the text is empty.
                sourceLanguage = getIntent().getStringExtra("srcLang");
                targetLanguage = getIntent().getStringExtra("desLang");
                sourceText = getIntent().getStringExtra("text");
                translateSourceText();
            }

            updateUi();

        }


        // click listener for tool bar
        cameraIcon.setOnClickListener(new TranslatorClickListener(this, 15));
        clearIcon.setOnClickListener(new TranslatorClickListener(this, 16));
        copyIcon.setOnClickListener(new TranslatorClickListener(this, 17));
        shareIcon.setOnClickListener(new TranslatorClickListener(this, 18));
        fullScreenIcon.setOnClickListener(new TranslatorClickListener(this, 19));
        // Brought to front so the swap button draws over the two language layouts it sits between.
        btnSwap.bringToFront();
        btnSwap.setOnClickListener(new TranslatorClickListener(this, 20));
        conversationIcon.setOnClickListener(new TranslatorClickListener(this,21));

        // View.setOnScrollChangeListener exists only from API 23, so older devices get no scroll
        // listener.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
        scrollView.setOnScrollChangeListener(new FocusClearingScrollListener(this));

        }


        // stop button for src and des layout
        srcStopIcon.setOnClickListener(new TranslatorClickListener(this, 0));
        desStopIcon.setOnClickListener(new TranslatorClickListener(this, 1));

        // for speak button on src and des
        srcSpeakIcon.setOnClickListener(new TranslatorClickListener(this, 2));
        desSpeakIcon.setOnClickListener(new TranslatorClickListener(this, 3));

        srcMicIcon.setOnClickListener(new TranslatorClickListener(this, 4));
        desMicIcon.setOnClickListener(new TranslatorClickListener(this, 5));

        historyIcon.setOnClickListener(new TranslatorClickListener(this, 6));

        // Line limits come from remote config. Any failure is only logged, and the layout's own
        // limits stay.
        try {
            srcText.setMaxLines(RemoteConfigValues.getInt("restrict_src_text_to_lines"));
            desText.setMaxLines(RemoteConfigValues.getInt("restrict_des_text_to_lines"));
        } catch (Exception e) {
            Logger.log(e.getMessage());
        }

        srcText.setOnClickListener(new TranslatorClickListener(this, 7));
        sourceLayout.setOnClickListener(new TranslatorClickListener(this, 8));
        // Redraws once more after the remote line limits are applied.
        updateUi();

        desText.setOnClickListener(new TranslatorClickListener(this, 9));
        destinationLayout.setOnClickListener(new TranslatorClickListener(this, 10));
        srcPasteIcon.setOnClickListener(new TranslatorClickListener(this, 11));
        desPasteIcon.setOnClickListener(new TranslatorClickListener(this, 12));
        srcLanguage.setOnClickListener(new TranslatorClickListener(this, 13));
        desLanguage.setOnClickListener(new TranslatorClickListener(this, 14));

        // Loads the main native ad into its container. onResume hides that container for
        // subscribers.
        NativeAdLoader.loadNativeAd(this, 1,  (ViewGroup) findViewById(R.id.cv_ad_native), R.layout.new_native_ad_main,AdPlacement.HOME_NATIVE_AD,"show_main_native_ad", new NativeAdLogger(1));

    }

    @Override
    public final void onDestroy() {

        Log.e("TranslatorActivity", "onDestroy: TranslatorActivity" );

        // Both engines are stopped and released before the activity is torn down.
        if (srcTts != null) {
            srcTts.stop();
            srcTts.shutdown();
        }
        if (desTts != null) {
            desTts.stop();
            desTts.shutdown();
        }

        super.onDestroy();
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.translator_menu, menu);

        MenuItem settings = menu.findItem(R.id.settings);
        MenuItem remove = menu.findItem(R.id.home_premium);

        // Subscribers never see the premium item. onResume invalidates the menu so this check runs
        // again after a purchase.
        if (InterAdsManagerKt.isSubscribed(this))
            remove.setVisible(false);

        remove.setOnMenuItemClickListener(new MenuItemClickListener(this,0));
        settings.setOnMenuItemClickListener(new MenuItemClickListener(this,1));
        return super.onCreateOptionsMenu(menu);
    }



    /**
     * Called after {@link #onCreate} — or after {@link #onRestart} when
     * the activity had been stopped, but is now again being displayed to the
     * user.  It will be followed by {@link #onResume}.
     * <p>
     * <p><em>Derived classes must call through to the super class's
     * implementation of this method.  If they do not, an exception will be
     * thrown.</em></p>
     *
     * @see #onCreate
     * @see #onStop
     * @see #onResume
     */

    @Override
    public final void onStart() {
        super.onStart();
    }

    @Override
    public final void onPrepareNavigateUpTaskStack(TaskStackBuilder builder) {
        super.onPrepareNavigateUpTaskStack(builder);
    }

    @Override
    public final void onStop() {
        super.onStop();

        // Both engines are released whenever the screen leaves view. updateUi creates fresh ones
        // when both texts are present again.
        if (desTts != null) {
            desTts.stop();
            desTts.shutdown();
        }
        if (srcTts != null) {
            srcTts.stop();
            srcTts.shutdown();
        }
    }

    @Override
    public final void onPause() {
        // Speech is only stopped here, not released, so the engines stay usable if the screen
        // returns without being stopped.
        isResumed = false;

        if(desTts!=null){
            desTts.stop();
        }
        if(srcTts!=null){
            srcTts.stop();
        }

        // The current pair, even "auto", is saved under SRC_LANGUAGE and DES_LANGUAGE. onCreate
        // reads these on a launch without caller languages.
        PreferenceStore sp = new PreferenceStore(this);

            sp.writeString("SRC_LANGUAGE", sourceLanguage);
            sp.writeString("DES_LANGUAGE", targetLanguage);

            super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        isResumed = true;


        try {
            // A subscription found on return hides the native ad and rebuilds the menu. Errors
            // here are ignored, so the rest of onResume still runs.
            if (InterAdsManagerKt.isSubscribed(this)) {
                findViewById(R.id.cv_ad_native).setVisibility(View.GONE);
                invalidateOptionsMenu();
                invalidateMenu();
            }
        }catch (Exception e){}


        Log.e("TranslatorActivity", "onResumeTRANS: " );

        // Redraws everything from the fields, since they may have changed while another screen had
        // focus.
        updateUi();


        // Icons are checked again against engine state after updateUi has run.
        if (srcTts != null) {
            if (srcTts.isSpeaking()) {
                srcStopIcon.setVisibility(View.VISIBLE);
                srcSpeakIcon.setVisibility(View.GONE);
            } else {
                srcStopIcon.setVisibility(View.GONE);
                srcSpeakIcon.setVisibility(View.VISIBLE);

            }
        }
        if (desTts != null) {
            if (desTts.isSpeaking()) {
                desStopIcon.setVisibility(View.VISIBLE);
                desSpeakIcon.setVisibility(View.GONE);
            } else {
                desStopIcon.setVisibility(View.GONE);
                desSpeakIcon.setVisibility(View.VISIBLE);
            }
        }

    }

}
