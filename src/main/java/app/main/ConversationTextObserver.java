package app.main;

import android.speech.tts.TextToSpeech;

import androidx.lifecycle.Observer;
import free.translate.languagetranslator.cameratranslation.voicetranslator.Conversation;

/**
 * Reacts to source-language changes: stores the tag, updates the label and creates a fresh TTS
 * engine for the new language.
 */
public final class ConversationTextObserver implements Observer {
   public final Conversation conversation;
   public ConversationTextObserver(Conversation conversation) {
      this.conversation = conversation;
   }
   @Override
   public final void onChanged(Object obj) {

      Conversation conversation = this.conversation;
      String src = (String) obj;
      String languageTag = LanguageApplication.getLanguageTag(src);
      conversation.srcLanguage = languageTag;
      conversation.srcLanguageTextView.setText(LanguageApplication.getDisplayName(src));

      // A new engine bound to the Google TTS package replaces srcTextToSpeech on every change,
      // and the one it replaces is released.
      if (conversation.srcTextToSpeech != null)
         conversation.srcTextToSpeech.shutdown();
      conversation.srcTextToSpeech = new TextToSpeech(conversation, new TtsInitListener(this, conversation.srcLanguage, 0), "com.google.android.tts");


   }

}
