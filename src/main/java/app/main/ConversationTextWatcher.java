/*
 * Pushes each edit of a Conversation text box into the view model: kind 0 writes the source text
 * and any other kind writes the destination text. After each change it records in pendingQuery
 * which side was edited, using the src_key or des_key string.
 */
package app.main;

import android.text.Editable;
import android.text.TextWatcher;

import free.translate.languagetranslator.cameratranslation.voicetranslator.Conversation;
import free.translate.languagetranslator.cameratranslation.voicetranslator.R;

public final class ConversationTextWatcher implements  TextWatcher {
   public final int kind;

   public final Conversation conversation;

   public ConversationTextWatcher(Conversation conversation, int kind) {
    super();
     this.kind = kind;
     this.conversation = conversation;

   }

   @Override
   public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {}

   @Override
   public final void onTextChanged(CharSequence charSequence, int start, int i1, int i2) {}

   @Override
   public final void afterTextChanged(Editable editable) {
      int kind = this.kind;
      final Conversation conversation = this.conversation;

      switch(kind) {
         case 0:
            conversation.viewModel.getSourceText().setValue(editable.toString());
            conversation.pendingQuery = conversation.getString(R.string.src_key);
            break;
         default:
            conversation.viewModel.getDestinationText().setValue(editable.toString());
            conversation.pendingQuery = conversation.getString(R.string.des_key);
            break;
      }

   }

}
