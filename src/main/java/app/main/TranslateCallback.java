/*
 * Retrofit callback for translation requests, where kind picks the screen and side. Kind 0 fills
 * the Conversation source text, 1 fills the Conversation destination text, and any other kind
 * fills TranslatorActivity and saves history. Non-2xx replies and replies that can't be parsed are
 * routed into onFailure. There the user gets a toast, and on the translator screen the loading
 * animation is hidden.
 */
package app.main;

import android.util.Log;
import android.view.View;

import base.BaseActivity;
import free.translate.languagetranslator.cameratranslation.voicetranslator.Conversation;
import free.translate.languagetranslator.cameratranslation.voicetranslator.R;
import free.translate.languagetranslator.cameratranslation.voicetranslator.TranslatorActivity;
import com.google.gson.Gson;

import org.json.JSONArray;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class TranslateCallback implements Callback {
   public final int kind;
   /**
    * Cast per kind to Conversation or TranslatorActivity, so a kind that doesn't match the owner
    * throws ClassCastException.
    */
   public final BaseActivity owner;

   public TranslateCallback(BaseActivity owner, int kind) {
      super();
     this.kind = kind;
     this.owner = owner;

   }

   @Override
   public final void onFailure(Call call, Throwable t) {

      int kind = this.kind;
      BaseActivity activity = this.owner;

      switch(kind) {
         case 0: {
            Log.e("TAG", "onFailure333: " + t.toString());
            Conversation conversation = (Conversation) activity;
            LanguageApplication.showToast(conversation, conversation.getString(R.string.SOMETHING_WENT_WRONG_MSG));
            break;
         }
         case 1: {
            Log.e("TAG","onFailure333: "+t.toString());
            Conversation conversation = (Conversation) activity;
            LanguageApplication.showToast(conversation, conversation.getString(R.string.SOMETHING_WENT_WRONG_MSG));
            break;
         }
         default: {
            TranslatorActivity translator = (TranslatorActivity) activity;
            // On the translator screen the message depends on connectivity: a generic error when
            // online, and a turn-on-internet hint when offline.
            if(LanguageApplication.isNetworkConnected(translator))
               LanguageApplication.showToast(translator, translator.getString(R.string.SOMETHING_WENT_WRONG_MSG));
            else
               LanguageApplication.showToast(translator, translator.getString(R.string.TURN_ON_INTERNET_MSG));

            translator.animationView.setVisibility(View.GONE);
            Log.e("TAG", "onFailure333: " + t.toString());
            break;
         }
      }

   }

   @Override
   public final void onResponse(Call call, Response response) {

      int kind = this.kind;
      BaseActivity activity = this.owner;
      // an HTTP error status is a failed translation
      if (!response.isSuccessful()) { onFailure(call, new retrofit2.HttpException(response)); return; }

      switch(kind) {
         case 0: {
            Conversation conversation = (Conversation) activity;
            // A null parse result goes to onFailure, so no empty text is written and no speech
            // starts.
            String translated = Conversation.parseTranslationResponse(conversation, response);
            if (translated == null) { onFailure(call, new IllegalStateException("unreadable reply")); return; }
            Log.e("TAG","onResponse333: "+ translated);
            // Setting lastText to des_key makes the click handler's kind 0 skip speaking the
            // destination until lastText changes.
            conversation.viewModel.getSourceText().setValue(translated);
            conversation.lastText = conversation.getString(R.string.des_key);

            // Speech starts automatically only when resultReceived is set.
            if(conversation.resultReceived)
              Conversation.speakSource(conversation);

            break;
         }
         case 1: {
            Conversation conversation = (Conversation) activity;
            String translated = Conversation.parseTranslationResponse(conversation, response);
            if (translated == null) { onFailure(call, new IllegalStateException("unreadable reply")); return; }
            Log.e("TAG","onResponse333: " + translated);
            conversation.viewModel.getDestinationText().setValue(translated);
            conversation.lastText = conversation.getString(R.string.src_key);
            if(conversation.resultReceived)
              Conversation.speakDestination(conversation);

            break;
         }
         default: {
            Log.e("TranslatorActivity", "onResponse: " + response.toString());
            TranslatorActivity translator = (TranslatorActivity) activity;
            String translatedText = "";

            Log.e("TAG", "response333: " + new Gson().toJson(response.body()));

            try {
               // The body is serialised back to JSON and read as nested arrays. For
               // [[["Hola","Hello"],null],...] the loop joins the first string of each non-null
               // segment, giving "Hola".
               JSONArray json = new JSONArray(new Gson().toJson(response.body()));
               // the first element holds the translated segments
               for (int i = 0; i < json.getJSONArray(0).length(); i++) {
                  if (!json.getJSONArray(0).isNull(i)) {
                     translatedText = translatedText + json.getJSONArray(0).getJSONArray(i).getString(0);
                  }
               }

               // With source "auto", the detected language is the first string of the first entry
               // of the last top-level element.
               if (translator.sourceLanguage.equals("auto")) {
                  translator.detectedLanguage = json.getJSONArray(json.length() - 1).getJSONArray(0).getString(0);
               }
            } catch (Exception e) {
               // A reply that can't be read is a failed translation: nothing is shown or saved.
               Log.e("eror", e.getMessage());
               onFailure(call, e);
               return;
            }

            translator.translatedText = translatedText;
            Log.e("TAG", "onResponse333 Translated: " + translator.translatedText);
            translator.desText.setText(translator.translatedText);
            translator.srcText.setText(translator.sourceText);

            try {
               // History is saved through SaveHistoryTask with the final texts. An exception from
               // starting it is only logged and the shown translation stays.
               new SaveHistoryTask(translator, translator.sourceLanguage, translator.targetLanguage, translator.sourceText, translator.translatedText).execute(new Void[0]);
            } catch (Exception e) {
               Log.e("TAG", "saveHistory " + e.getMessage());
            }

            translator.animationView.setVisibility(View.GONE);
            translator.desText.setVisibility(View.VISIBLE);
            // updateUi runs last, after both texts are set and the result view is visible.
            translator.updateUi();
            return;
         }
      }

   }

}
