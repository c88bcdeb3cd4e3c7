/*
 * Watches the layout passes of a root view to detect the on-screen keyboard opening or closing. On
 * each change it sends the translation the conversation screen has queued. The public fields are
 * set from outside: rootView and density must be set before the first layout, and nothing past
 * measuring happens until observer is set.
 */
package app.rating;

import android.graphics.Rect;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;

import app.main.ConversationTextObserver;
import app.main.TranslateApiClient;
import app.main.TranslateCallback;

import free.translate.languagetranslator.cameratranslation.voicetranslator.Conversation;
import free.translate.languagetranslator.cameratranslation.voicetranslator.R;

import java.util.HashMap;

public final class KeyboardVisibilityListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public static final HashMap cache = new HashMap();
    public float density;
    public ConversationTextObserver observer;
    public Boolean lastVisible;
    public View rootView;

    @Override
    public final void onGlobalLayout() {
        Rect r = new Rect();
        View view = this.rootView;
        view.getWindowVisibleDisplayFrame(r);
        // Covered height is the root view's height minus the visible frame; for example, a 2400px
        // root with a frame from 0 to 1500 gives 900px.
        int height = view.getRootView().getHeight() - (r.bottom - r.top);
        // The keyboard counts as shown when more than 200dp of the window are covered
        boolean visible = ((float) height) / this.density > 200.0f;
        if (this.observer != null) {
            Boolean bool = this.lastVisible;
            // Only a change triggers work; the first reading after observer is set always counts,
            // since lastVisible starts null.
            if (bool == null || visible != bool.booleanValue()) {
                this.lastVisible = visible;
                Conversation conversation = this.observer.conversation;
                // The src_key string sends srcQuery from source to target language, and des_key
                // sends desQuery the other way. Either way the key is cleared so the request goes
                // once, while any other value stays pending.
                if (!conversation.pendingQuery.equals("")) {
                    if (conversation.pendingQuery.equals(conversation.getString(R.string.src_key))) {
                        TranslateApiClient.getService().translate(conversation.srcLanguage, conversation.desLanguage, conversation.srcQuery).enqueue(new TranslateCallback(conversation, 1));
                        conversation.pendingQuery = "";
                    } else if (conversation.pendingQuery.equals(conversation.getString(R.string.des_key))) {
                        TranslateApiClient.getService().translate(conversation.desLanguage, conversation.srcLanguage, conversation.desQuery).enqueue(new TranslateCallback(conversation, 0));
                        conversation.pendingQuery = "";
                    }
                }
                Log.e("keyboard", "keyboard visible: " + visible);
            }
        }
    }
}
