/*
 * A single click handler shared by the Conversation screen's controls, where the integer kind
 * fixed at construction picks the action. Kinds 0 and 1 highlight and speak an existing
 * translation. Kinds 2 and 3 switch one side to edit mode and start speech recognition when
 * online, and 4 and 5 open the language picker for a side. Kinds 6 and 7 speak directly, 8 stops
 * the destination voice, and any other value stops the source voice. All state it reads and
 * changes lives on the Conversation instance.
 */
package app.main;

import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.view.View;

import free.translate.languagetranslator.cameratranslation.voicetranslator.Conversation;
import free.translate.languagetranslator.cameratranslation.voicetranslator.R;
import free.translate.languagetranslator.cameratranslation.voicetranslator.SelectLanguageActivity;

public final class ConversationClickListener implements View.OnClickListener {
   /**
    * Picks the branch in onClick. Values above 8, and negative values, fall into the default
    * branch, which stops source speech.
    */
   public final int kind;

   public final Conversation conversation;

   public ConversationClickListener(Conversation conversation, int kind) {
      super();
     this.kind = kind;
     this.conversation = conversation;

   }

   @Override
   public final void onClick(View view) {
      int kind = this.kind;
      final Conversation conversation = this.conversation;

      switch(kind) {
         case 0:
            // Speaks only when the destination box has text and lastText is not the des_key
            // string. The grey highlight moves to the destination side and the source turns white.
            if (!conversation.desTextView.getText().toString().equals("") && !conversation.lastText.equalsIgnoreCase(conversation.getString(R.string.des_key))) {
               conversation.desTextView.setBackground(conversation.getDrawable(R.color.lightgray));
               conversation.srcTextView.setBackground(conversation.getDrawable(R.color.white));
               Conversation.speakDestination(conversation);
            }
            break;
         case 1:
            // Mirror of case 0 for the source side: it needs text, and lastText must differ from
            // src_key, ignoring case.
            if (!conversation.srcTextView.getText().toString().equals("") && !conversation.lastText.equalsIgnoreCase(conversation.getString(R.string.src_key))) {
               conversation.desTextView.setBackground(conversation.getDrawable(R.color.white));
               conversation.srcTextView.setBackground(conversation.getDrawable(R.color.lightgray));
               Conversation.speakSource(conversation);
            }
            break;
         case 2:
            // Only the source side becomes editable while the destination shows as read-only text.
            conversation.srcEditText.setVisibility(View.VISIBLE);
            conversation.srcTextView.setVisibility(View.GONE);
            conversation.desEditText.setVisibility(View.GONE);
            conversation.desTextView.setVisibility(View.VISIBLE);
            boolean connected = LanguageApplication.isNetworkConnected(conversation);
            if (connected) {
               String language = conversation.srcLanguage;
               String speak = conversation.getString(R.string.SPEAK_KEY);
               // The two sides pass different request codes to startSpeechRecognition: 1 here and
               // 0 in case 3.
               int speakCode = 1;
               conversation.startSpeechRecognition(conversation, language, speak, speakCode);
            } else {
               Log.e("error","Not Connected to Internet");
               // Offline, no recognition starts and the user only sees a toast.
               LanguageApplication.showToast(conversation, conversation.getString(R.string.NOT_CONNECTED_TO_INTERNET_MSG));
            }
            break;
         case 3:
            conversation.desEditText.setVisibility(View.VISIBLE);
            conversation.desTextView.setVisibility(View.GONE);
            conversation.srcEditText.setVisibility(View.GONE);
            conversation.srcTextView.setVisibility(View.VISIBLE);
            boolean connectedVar0 = LanguageApplication.isNetworkConnected(conversation);
            if (connectedVar0) {
               String desLanguage = conversation.desLanguage;
               String desString = conversation.getString(R.string.SPEAK_KEY);
               int desInt = 0;
               conversation.startSpeechRecognition(conversation, desLanguage, desString, desInt);
            } else {
               LanguageApplication.showToast(conversation, conversation.getString(R.string.NOT_CONNECTED_TO_INTERNET_MSG));
            }
            break;
         case 4:
            String source = conversation.srcLanguage;
            String fromSource = conversation.getString(R.string.from_key) + " ";
            String activitySource = conversation.getString(R.string.CONVERSATION);
            // The picker receives the current source language, a "from" prefix with a trailing
            // space, and the conversation label. Its result comes back through
            // srcLanguageLauncher.
            SelectLanguageActivity.launch(conversation, conversation.srcLanguageLauncher, source, fromSource, activitySource);
            break;
         case 5:
            String desSrc = conversation.desLanguage;
            String desTo = conversation.getString(R.string.to_key) + " ";
            String desConv = conversation.getString(R.string.CONVERSATION);
            SelectLanguageActivity.launch(conversation, conversation.desLanguageLauncher, desSrc, desTo, desConv);
            break;
         case 6:
            Conversation.speakSource(conversation);
            break;
         case 7:
            Conversation.speakDestination(conversation);
            break;
         case 8: 
            TextToSpeech textToSpeech = conversation.desTextToSpeech;
            // The destination engine can be null, so stop is guarded. The stop layout is hidden
            // and the speak icon restored either way.
            if (textToSpeech != null) {
               textToSpeech.stop();
            }
            conversation.desStopLayout.setVisibility(View.GONE);
            conversation.desSpeakIcon.setVisibility(View.VISIBLE);
            break;
         default: 
            TextToSpeech textToSpeech2 = conversation.srcTextToSpeech;
            if (textToSpeech2 != null) {
               textToSpeech2.stop();
            }
            conversation.srcStopLayout.setVisibility(View.GONE);
            conversation.srcSpeakIcon.setVisibility(View.VISIBLE);
            break;
      }
   }
}
