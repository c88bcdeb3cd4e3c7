/*
 * Reacts to a TextToSpeech engine finishing its setup on the translator screen, with kind choosing
 * the side. If LanguageApplication reports the side's language as unsupported, it only shows the
 * volume-off icon. Otherwise it shows volume-up, sets the engine's language on success and reverts
 * the icon on failure. The source side uses srcTts and srcSpeakImage, the target side desTts and
 * desSpeakImage, all on the shared TranslatorActivity.
 */
package app.main;

import android.speech.tts.TextToSpeech;
import android.util.Log;

import free.translate.languagetranslator.cameratranslation.voicetranslator.R;
import free.translate.languagetranslator.cameratranslation.voicetranslator.TranslatorActivity;

import java.util.Locale;

public final class TtsInitListener2 implements TextToSpeech.OnInitListener
{
    public final int kind;
    public final TranslatorActivity activity;

    public TtsInitListener2(TranslatorActivity translatorActivity, int kind) {
        this.kind = kind;
        this.activity = translatorActivity;
    }

    @Override // android.speech.tts.TextToSpeech.OnInitListener
    public final void onInit(int status) {
        int language;
        int language2;
        // 0 sets up the source-language engine, anything else the target-language engine
        switch (this.kind) {
            case 0:
                TranslatorActivity translatorActivity = this.activity;
                // An unsupported language returns here, so setLanguage is never called on srcTts.
                if (!LanguageApplication.isLanguageSupported(translatorActivity.sourceLanguage)) {
                    translatorActivity.srcSpeakImage.setImageDrawable(translatorActivity.getDrawable(R.drawable.ic_baseline_volume_off_24));
                    return;
                }
                // The icon shows volume-up before the init status is checked, and a failed init
                // turns it back to volume-off.
                translatorActivity.srcSpeakImage.setImageDrawable(translatorActivity.getDrawable(R.drawable.ic_baseline_volume_up_24));
                try {
                    // Status 0 is TextToSpeech.SUCCESS. Any other status is logged and mutes the icon.
                    if (status == TextToSpeech.SUCCESS) {
                        // English goes straight to Locale.US. Every other code is mapped by
                        // getLanguageTag and then parsed with Locale.forLanguageTag.
                        if (!translatorActivity.sourceLanguage.equals("en")) {
                            language = translatorActivity.srcTts.setLanguage(Locale.forLanguageTag(LanguageApplication.getLanguageTag(translatorActivity.sourceLanguage)));
                        } else {
                            language = translatorActivity.srcTts.setLanguage(Locale.US);
                        }
                        // A LANG_NOT_SUPPORTED result is only logged with the locale's display
                        // name, and the icon stays on volume-up.
                        if (language == TextToSpeech.LANG_NOT_SUPPORTED) {
                            Log.e("error", Locale.forLanguageTag(LanguageApplication.getLanguageTag(translatorActivity.sourceLanguage)).getDisplayName() + " LanguageApp is not supported");
                        }
                        return;
                    }
                    Log.e("error", "Initilization Failed!");
                    translatorActivity.srcSpeakImage.setImageDrawable(translatorActivity.getDrawable(R.drawable.ic_baseline_volume_off_24));
                    return;
                }
                catch (Throwable unused) {
                    return;
                }
            default:
                TranslatorActivity translatorActivity2 = this.activity;
                // The target side mirrors the source side, using targetLanguage, desTts and
                // desSpeakImage.
                if (!LanguageApplication.isLanguageSupported(translatorActivity2.targetLanguage)) {
                    translatorActivity2.desSpeakImage.setImageDrawable(translatorActivity2.getDrawable(R.drawable.ic_baseline_volume_off_24));
                    return;
                }
                translatorActivity2.desSpeakImage.setImageDrawable(translatorActivity2.getDrawable(R.drawable.ic_baseline_volume_up_24));
                try {
                    if (status == TextToSpeech.SUCCESS) {
                        if (!translatorActivity2.targetLanguage.equals("en")) {
                            language2 = translatorActivity2.desTts.setLanguage(Locale.forLanguageTag(LanguageApplication.getLanguageTag(translatorActivity2.targetLanguage)));
                        } else {
                            language2 = translatorActivity2.desTts.setLanguage(Locale.US);
                        }
                        if (language2 == TextToSpeech.LANG_NOT_SUPPORTED) {
                            Log.e("error", Locale.forLanguageTag(LanguageApplication.getLanguageTag(translatorActivity2.targetLanguage)).getDisplayName() + " LanguageApp is not supported");
                        }
                    } else {
                        Log.e("error", "Initilization Failed!");
                        translatorActivity2.desSpeakImage.setImageDrawable(translatorActivity2.getDrawable(R.drawable.ic_baseline_volume_off_24));
                    }
                }
                catch (Throwable unused2) {
                    return;
                }
        }
    }
}
