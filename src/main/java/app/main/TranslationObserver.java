/*
 * LiveData observer that pushes each new value into the Conversation screen. Kind 0 treats the
 * value as source text and shows it; any other kind treats it as the destination language, updates
 * its label and builds a fresh text-to-speech engine whose setup finishes in TtsInitListener.
 */
package app.main;

import android.speech.tts.TextToSpeech;

import free.translate.languagetranslator.cameratranslation.voicetranslator.Conversation;

public final class TranslationObserver
        implements androidx.lifecycle.Observer {

    public final int kind;
    public final Conversation conversation;

    public final void showTranslation(String str) {
        switch (this.kind) {
            case 0:
                this.conversation.srcQuery = str;
                this.conversation.srcTextView.setText(str);
                break;

            default:
                this.conversation.desLanguage = LanguageApplication.getLanguageTag(str);
                this.conversation.desLanguageTextView.setText(LanguageApplication.getDisplayName(str));
                // the engine it replaces is released
                if (this.conversation.desTextToSpeech != null)
                    this.conversation.desTextToSpeech.shutdown();
                // Binds to the Google TTS engine package; the listener, kind 1, applies the
                // language once the engine reports initialisation.
                this.conversation.desTextToSpeech = new TextToSpeech(conversation, new TtsInitListener(this, this.conversation.desLanguage, 1), "com.google.android.tts");
                break;
        }
    }

    @Override
    public final void onChanged(Object object) {
        switch (this.kind) {
            case 0:
                this.showTranslation((String) object);
                return;
        }
        // Both paths call showTranslation, which makes the choice by kind.
        this.showTranslation((String) object);
    }

    public TranslationObserver(Conversation conversation, int kind) {
        this.kind = kind;
        this.conversation = conversation;
    }
}
