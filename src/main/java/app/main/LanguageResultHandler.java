/*
 * Receives the language picker's result for a Conversation: kind 0 handles the source side and any
 * other kind the destination side. A RESULT_OK result carries the chosen language under the
 * newSelectedLanguage string key. The handler writes it to the view model, not to the Conversation
 * fields directly.
 */
package app.main;

import android.app.Activity;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import free.translate.languagetranslator.cameratranslation.voicetranslator.Conversation;
import free.translate.languagetranslator.cameratranslation.voicetranslator.R;

public final class LanguageResultHandler implements ActivityResultCallback {
   public final int kind;

   public final Conversation conversation;

   public LanguageResultHandler(Conversation conversation, int kind) {
      super();
     this.kind = kind;
     this.conversation = conversation;

   }

   @Override
   public final void onActivityResult(Object obj) {
      ActivityResult result = (ActivityResult) obj;
      int kind = this.kind;
      final Conversation conversation = this.conversation;

      switch (kind) {
         case 0: {

            // getClass() here only forces a null check of conversation.
            conversation.getClass();

            if (result.getResultCode() == Activity.RESULT_OK) {
               final String tag = conversation.getString(R.string.newSelectedLanguage);
               final String languageName = result.getData().getStringExtra(tag);

               // An empty selection leaves the source side unchanged.
               if (!languageName.isEmpty()) {
                  // picking the current target language swaps both sides
                  if (languageName.equals(conversation.desLanguage)) {
                     // Example: with source "en" and destination "fr", picking "fr" sets the
                     // destination to "en" here, then the next step sets the source to "fr".
                     conversation.viewModel.getDestinationLanguage().setValue(conversation.srcLanguage);
                  }

                  conversation.viewModel.getSourceLanguage().setValue(languageName);
               }
            }
            break;
         }

         default: {

            conversation.getClass();

            if(result.getResultCode() == Activity.RESULT_OK) {

               final String tag = conversation.getString(R.string.newSelectedLanguage);
               final String languageName = result.getData().getStringExtra(tag);

               // Destination mirror of the swap: picking the current source language moves the old
               // destination language to the source side.
               if(languageName.equals(conversation.srcLanguage)){
                  conversation.viewModel.getSourceLanguage().setValue(conversation.desLanguage);
               }

               conversation.viewModel.getDestinationLanguage().setValue(languageName);
            }
            break;
         }

      }

   }
   
   
}
