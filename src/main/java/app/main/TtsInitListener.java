/*
 * Finishes setting up a Conversation text-to-speech engine once it reports initialisation. Kind 0
 * configures the source engine reached through a ConversationTextObserver; any other kind
 * configures the destination engine through a TranslationObserver. On success it sets the engine's
 * language from the stored code and logs whether voice data is missing, the language is
 * unsupported or setup worked; a failed status is logged too.
 */
package app.main;

import android.speech.tts.TextToSpeech;
import android.util.Log;

import java.util.Locale;

public final class TtsInitListener
        implements TextToSpeech.OnInitListener {
    public final int kind;
    public final androidx.lifecycle.Observer observer;
    public final String language;

    public final void onInit(int status) {
        switch (this.kind) {
            default: {
                try {
                    if (status == TextToSpeech.SUCCESS) {
                        // The engine is read from the Conversation when the callback fires, so it
                        // is whichever engine the field holds at that moment; a null field makes
                        // the method return silently.
                        if (((TranslationObserver) this.observer).conversation.desTextToSpeech != null) {
                            // English uses Locale.US; any other code goes through
                            // LanguageApplication.getLanguageTag and then Locale.forLanguageTag.
                            int n = !this.language.equals("en") ? ((TranslationObserver) this.observer).conversation.desTextToSpeech.setLanguage(Locale.forLanguageTag(LanguageApplication.getLanguageTag(this.language))) : ((TranslationObserver) this.observer).conversation.desTextToSpeech.setLanguage(Locale.US);
                            // Only these two results count as failures; any other setLanguage
                            // result is logged as success.
                            if (n == TextToSpeech.LANG_MISSING_DATA) {
                                Log.e("Conversation", "error: Des Language Data Mising");
                                return;
                            }
                            if (n == TextToSpeech.LANG_NOT_SUPPORTED) {
                                Log.e("error", Locale.forLanguageTag((String)LanguageApplication.getLanguageTag(this.language)).getDisplayName() + " LanguageApp is not supported");
                                return;
                            }
                            Log.e("Conversation", "onInit: Des TTS Init Successfuly");
                            return;
                        }
                        return;
                    }
                    Log.e("error", "Initilization Failed!");
                    return;
                }
                catch (Throwable throwable) {
                    // Any throwable, including a failed cast when the observer type does not match
                    // kind, ends the callback without logging.
                    return;
                }
            }
            case 0: {
                try {
                    if (status == TextToSpeech.SUCCESS) {
                        // A null source engine throws here, and the catch below ends the callback
                        // quietly.
                        int n = !this.language.equals("en") ? ((ConversationTextObserver) this.observer).conversation.srcTextToSpeech.setLanguage(Locale.forLanguageTag(LanguageApplication.getLanguageTag(this.language))) : ((ConversationTextObserver) this.observer).conversation.srcTextToSpeech.setLanguage(Locale.US);
                        if (n == TextToSpeech.LANG_MISSING_DATA) {
                            Log.e("Conversation", "error: Src Language Data Mising");
                            return;
                        }
                        if (n == TextToSpeech.LANG_NOT_SUPPORTED) {
                            Log.e("error", Locale.forLanguageTag((String)LanguageApplication.getLanguageTag(this.language)).getDisplayName() + " LanguageApp is not supported");
                            return;
                        }
                        Log.e("Conversation", "onInit: Src TTS Init Successfuly");
                        return;
                    }
                    Log.e("error", "Initilization Failed!");
                    return;
                }
                catch (Throwable throwable) {
                    return;
                }
            }
        }
    }

    public TtsInitListener(androidx.lifecycle.Observer observer, String language, int kind) {
        this.kind = kind;
        this.observer = observer;
        this.language = language;
    }
}
