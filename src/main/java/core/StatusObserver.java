/*
 * Keeps Conversation's destination text field and its view in step with each emitted value.
 */
package core;

import androidx.lifecycle.Observer;

import free.translate.languagetranslator.cameratranslation.voicetranslator.Conversation;

/**
 * Observer of Conversation's destination text: the destination-side twin of TranslationObserver kind 0.
 */
public final class StatusObserver implements Observer {
    public final Conversation conversation;

    public StatusObserver(Conversation conversation) {
        this.conversation = conversation;
    }

    @Override
    public final void onChanged(Object obj) {
        // The value is cast to String; null empties the view.
        conversation.desQuery = (String) obj;
        conversation.desTextView.setText((String) obj);
    }
}
