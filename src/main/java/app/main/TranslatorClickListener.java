/*
 * Handles every click on the translator screen with one class, choosing the action by kind, a
 * number from 0 to 20 fixed at construction; any other number opens the Conversation screen.
 * Actions read and write TranslatorActivity fields directly, such as the two language codes, the
 * source and translated strings and the two text-to-speech engines, then call updateUi so the
 * views match. Screens opened for a result use request code 1 for typing, 2 and 3 for source and
 * target language, and 6 for history, while voice input passes 8 to startVoiceRecognition.
 */
package app.main;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Handler;
import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import helper.AdHelper;
import anim.AnimationHolder;
import ocr.OcrModel;
import rating.AppRater;
import app.tasks.ToastTask;

import free.translate.languagetranslator.cameratranslation.voicetranslator.Conversation;
import free.translate.languagetranslator.cameratranslation.voicetranslator.DelegateApp;
import free.translate.languagetranslator.cameratranslation.voicetranslator.FullscreenActivity;
import free.translate.languagetranslator.cameratranslation.voicetranslator.HistoryActivity;
import free.translate.languagetranslator.cameratranslation.voicetranslator.R;
import free.translate.languagetranslator.cameratranslation.voicetranslator.SelectLanguageActivity;
import free.translate.languagetranslator.cameratranslation.voicetranslator.TranslatorActivity;
import free.translate.languagetranslator.cameratranslation.voicetranslator.TypingActivity;

public final class TranslatorClickListener
        implements View.OnClickListener {

    public final int kind;
    public final TranslatorActivity activity;

    public final void onClick(View view) {
        switch (this.kind) {
            // Written first but matched only when no case label fits, for example kind 21 or -1.
            default: {
                this.activity.startActivity(new Intent(this.activity, Conversation.class));
                break;
            }
            case 20: {
                // With automatic source detection ("auto") the click does nothing; otherwise an
                // AnimationHolder is posted to the current thread's looper and runs after this
                // click returns.
                if (this.activity.sourceLanguage.equals("auto")) break;
                new Handler().post(new AnimationHolder(this, 6));
                break;
            }
            case 19: {
                Intent intent = new Intent(this.activity, FullscreenActivity.class);
                // Sends the translatedText field, not whatever desText currently shows.
                intent.putExtra("TEXT", this.activity.translatedText);
                this.activity.startActivity(intent);
                break;
            }
            case 18: {
                Intent intent = new Intent("android.intent.action.SEND");
                String translatedText = this.activity.translatedText;
                intent.setType("text/plain");
                intent.putExtra("android.intent.extra.SUBJECT", this.activity.getString(R.string.TRANSLATOR));
                intent.putExtra("android.intent.extra.TEXT", translatedText);
                // The chooser lets the user pick the receiving app; the subject is the TRANSLATOR
                // string and the body is empty if nothing was translated.
                this.activity.startActivity(Intent.createChooser(intent, this.activity.getString(R.string.share_via)));
                break;
            }
            case 17: {
                String text = this.activity.desText.getText().toString();
                // Copies what desText shows; empty text ends the click with no toast.
                if (text.isEmpty()) break;
                try {
                    ClipboardManager clipboardManager = (ClipboardManager)this.activity.getApplicationContext().getSystemService("clipboard");
                    clipboardManager.setPrimaryClip(ClipData.newPlainText(this.activity.getString(R.string.TEXT_COPIED_LABEL), text));
                    LanguageApplication.showToast(this.activity, this.activity.getString(R.string.TRANSLATION_COPIED_MSG));
                    break;
                }
                catch (Throwable throwable) {
                    // Any failure, such as a null clipboard service, is swallowed and no toast
                    // appears.
                    break;
                }
            }
            case 16: {
                // Both strings are cleared before updateUi so the refreshed views show empty
                // fields, and speech still playing on either engine is stopped.
                this.activity.sourceText = "";
                this.activity.translatedText = "";
                this.activity.showRatingPrompt();
                TextToSpeech desTts = this.activity.desTts;
                if (desTts != null) {
                    desTts.stop();
                }
                TextToSpeech srcTts = this.activity.srcTts;
                if (srcTts != null) {
                    srcTts.stop();
                }
                this.activity.updateUi();
                break;
            }
            case 15: {
                OcrModel ocrModel = this.activity.ocrModel;
                // Camera OCR needs all three conditions: a loaded model, the OCR module name
                // among its installed modules, and ocrAvailable. Otherwise only a toast is shown. A
                // failed ad is logged and does not block the flow.
                if (ocrModel != null && ocrModel.getInstalledModules().contains(((DelegateApp)this.activity.getApplicationContext()).getOcrModuleName()) && this.activity.ocrAvailable) {
                    try {
                        AdHelper.showAd(this.activity, false);
                    }
                    catch (Throwable throwable) {
                        Log.e("TranslatorActivity", "onClick: " + throwable.getMessage());
                    }
                    // The preference defaults to true, so with no stored value the loading dialog
                    // is shown instead of the camera screen; this branch never writes the
                    // preference.
                    if (AppRater.getPreferences(this.activity).getBoolean("IsDownFirstTime", true)) {
                        Dialog dialog = new Dialog(this.activity);
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.getWindow().setBackgroundDrawable(compat.ContextHelper.getDrawable(this.activity, R.drawable.round_corner_bg));
                        dialog.setCancelable(false);
                        dialog.setContentView(R.layout.ad_loading_dialog_view);
                        // Showing a dialog for a destroyed or finishing activity would fail, so in
                        // that case nothing appears and no delayed task is posted.
                        if (!this.activity.isDestroyed() && !this.activity.isFinishing() && !dialog.isShowing()) {
                            dialog.show();
                            // ToastTask gets the activity and the dialog and runs 4000 ms (4 s)
                            // later on the current thread's looper.
                            new Handler().postDelayed(new ToastTask(13, this.activity, dialog), 4000L);
                        }
                    } else {
                        try {
                            // The camera screen is looked up by class name at run time; if the
                            // class is absent or startActivity fails, the throwable is caught and
                            // the click does nothing.
                            Intent intent = new Intent(this.activity, Class.forName("com.canhub.cropper.camera.CameraActivity"));
                            Log.e("aaaaaaaaaaaa", "intent--->>>" + intent);
                            this.activity.startActivity(intent);
                        }
                        catch (Throwable throwable) {
                        }
                    }
                } else {
                    Toast.makeText(this.activity, this.activity.getString(R.string.ocr_not_download_text), Toast.LENGTH_SHORT).show();
                }
                break;
            }
            case 14: {
                Intent intent = new Intent(this.activity, SelectLanguageActivity.class);
                intent.putExtra("TO_FROM", this.activity.getString(R.string.to_key));
                intent.putExtra("PREVIOUS_LANGUAGE", this.activity.targetLanguage);
                // Request code 3 marks the target side; kind 13 below sends the same extras for
                // the source side under request code 2.
                this.activity.startActivityForResult(intent, 3);
                break;
            }
            case 13: {
                Intent intent = new Intent(this.activity, SelectLanguageActivity.class);
                intent.putExtra("TO_FROM", this.activity.getString(R.string.from_key));
                intent.putExtra("PREVIOUS_LANGUAGE", this.activity.sourceLanguage);
                this.activity.startActivityForResult(intent, 2);
                break;
            }
            case 12: {
                String clipText;
                try {
                    // Reads the first clip item; no clip, an empty clip or an item without text
                    // throws, and the click then ends with nothing changed.
                    clipText = ((ClipboardManager)this.activity.getSystemService("clipboard")).getPrimaryClip().getItemAt(0).getText().toString();
                }
                catch (Exception exception) {
                    break;
                }
                this.activity.sourceText = clipText;
                String previousSourceLanguage = this.activity.sourceLanguage;
                // The pasted text becomes the source and the languages swap before translating, so
                // source "en" and target "fr" become source "fr" and target "en".
                this.activity.sourceLanguage = this.activity.targetLanguage;
                this.activity.targetLanguage = previousSourceLanguage;
                this.activity.translateSourceText();
                this.activity.updateUi();
                break;
            }
            case 11: {
                String clipText;
                try {
                    clipText = ((ClipboardManager)this.activity.getSystemService("clipboard")).getPrimaryClip().getItemAt(0).getText().toString();
                }
                catch (Exception exception) {
                    break;
                }
                // Same clipboard read as kind 12, but the languages stay as they are.
                this.activity.sourceText = clipText;
                this.activity.translateSourceText();
                this.activity.updateUi();
                break;
            }
            case 10: {
                Intent intent = new Intent(this.activity, TypingActivity.class);
                // Kinds 9 and 10 run the same code, opening the typing screen with the translated
                // text and the target language under request code 1.
                intent.putExtra("Text", this.activity.desText.getText().toString());
                intent.putExtra("LANGUAGE", this.activity.targetLanguage);
                this.activity.startActivityForResult(intent, 1);
                break;
            }
            case 9: {
                Intent intent = new Intent(this.activity, TypingActivity.class);
                intent.putExtra("Text", this.activity.desText.getText().toString());
                intent.putExtra("LANGUAGE", this.activity.targetLanguage);
                this.activity.startActivityForResult(intent, 1);
                break;
            }
            case 8: {
                Intent intent = new Intent(this.activity, TypingActivity.class);
                // Kinds 7 and 8 match 9 and 10 but send the source text and source language, still
                // under request code 1.
                intent.putExtra("Text", this.activity.srcText.getText().toString());
                intent.putExtra("LANGUAGE", this.activity.sourceLanguage);
                this.activity.startActivityForResult(intent, 1);
                break;
            }
            case 7: {
                Intent intent = new Intent(this.activity, TypingActivity.class);
                intent.putExtra("Text", this.activity.srcText.getText().toString());
                intent.putExtra("LANGUAGE", this.activity.sourceLanguage);
                this.activity.startActivityForResult(intent, 1);
                break;
            }
            case 6: {
                Intent intent = new Intent(this.activity, HistoryActivity.class);
                // History comes back under request code 6.
                this.activity.startActivityForResult(intent, 6);
                break;
            }
            case 5: {
                // Voice input needs a network connection; offline, only a toast is shown and the
                // languages stay unchanged.
                if (LanguageApplication.isNetworkConnected(this.activity)) {
                    String previousSourceLanguage = this.activity.sourceLanguage;
                    this.activity.sourceLanguage = this.activity.targetLanguage;
                    // The swap happens before listening, so recognition uses the previous target:
                    // with source "en" and target "de", the tag for "de" is passed.
                    this.activity.targetLanguage = previousSourceLanguage;
                    // updateUi runs first so the screen shows the swapped pair before recognition
                    // starts.
                    this.activity.updateUi();
                    this.activity.startVoiceRecognition(this.activity, LanguageApplication.getLanguageTag(this.activity.sourceLanguage), this.activity.getString(R.string.SPEAK_KEY), 8);
                    break;
                }
                LanguageApplication.showToast(this.activity, this.activity.getString(R.string.NOT_CONNECTED_TO_INTERNET_MSG));
                break;
            }
            case 4: {
                if (LanguageApplication.isNetworkConnected(this.activity)) {
                    // Same as kind 5 without the swap, so recognition uses the current source
                    // language.
                    this.activity.startVoiceRecognition(this.activity, LanguageApplication.getLanguageTag(this.activity.sourceLanguage), this.activity.getString(R.string.SPEAK_KEY), 8);
                    break;
                }
                LanguageApplication.showToast(this.activity, this.activity.getString(R.string.NOT_CONNECTED_TO_INTERNET_MSG));
                break;
            }
            case 3: {
                TextToSpeech srcTts = this.activity.srcTts;
                // Only one side plays at a time: the source engine is stopped and its icons are
                // reset to idle, stop hidden and speak shown, before the destination text is
                // spoken.
                if (srcTts != null && srcTts.isSpeaking()) {
                    this.activity.srcTts.stop();
                }
                this.activity.srcStopIcon.setVisibility(View.GONE);
                this.activity.srcSpeakIcon.setVisibility(View.VISIBLE);
                // An unsupported target language gets a toast instead of speech; the source side
                // has been reset either way.
                if (LanguageApplication.isLanguageSupported(this.activity.targetLanguage)) {
                    this.activity.speakText(this.activity.desTts, this.activity.desText.getText().toString(), this.activity.progressBarDes, this.activity.desStopIcon, this.activity.desSpeakIcon, "TRANSLATOR_DES_SPEAK_UTTERANCE");
                    break;
                }
                LanguageApplication.showToast(this.activity, this.activity.getString(R.string.LANGUAGE_NOT_SUPPORTED_MSG));
                break;
            }
            case 2: {
                TextToSpeech desTts = this.activity.desTts;
                // Mirror of kind 3 for the source side: the destination engine stops and its icons
                // are reset first.
                if (desTts != null && desTts.isSpeaking()) {
                    this.activity.desTts.stop();
                }
                this.activity.desStopIcon.setVisibility(View.GONE);
                this.activity.desSpeakIcon.setVisibility(View.VISIBLE);
                if (LanguageApplication.isLanguageSupported(this.activity.sourceLanguage)) {
                    this.activity.speakText(this.activity.srcTts, this.activity.srcText.getText().toString(), this.activity.progressBarSrc, this.activity.srcStopIcon, this.activity.srcSpeakIcon, "TRANSLATOR_SRC_SPEAK_UTTERANCE");
                    break;
                }
                LanguageApplication.showToast(this.activity, this.activity.getString(R.string.LANGUAGE_NOT_SUPPORTED_MSG));
                break;
            }
            case 1: {
                TextToSpeech desTts = this.activity.desTts;
                // A null engine skips stop, but the icons are still reset to idle.
                if (desTts != null) {
                    desTts.stop();
                }
                this.activity.desStopIcon.setVisibility(View.GONE);
                this.activity.desSpeakIcon.setVisibility(View.VISIBLE);
                break;
            }
            case 0: {
                // Kind 0 does the same for the source engine and its icons.
                TextToSpeech srcTts = this.activity.srcTts;
                if (srcTts != null) {
                    srcTts.stop();
                }
                this.activity.srcStopIcon.setVisibility(View.GONE);
                this.activity.srcSpeakIcon.setVisibility(View.VISIBLE);
                break;
            }
        }
    }

    public TranslatorClickListener(TranslatorActivity translatorActivity, int kind) {
        this.kind = kind;
        this.activity = translatorActivity;
    }
}
