/*
 * Only afterTextChanged acts: after each edit it reads the full text's length and sets the
 * translate button's clickability and color and the cancel label to match, so the views follow the
 * current text whether it was typed, pasted or cleared.
 */
package watchers;

import android.text.Editable;
import android.text.TextWatcher;

import free.translate.languagetranslator.cameratranslation.voicetranslator.R;
import free.translate.languagetranslator.cameratranslation.voicetranslator.TypingActivity;

/**
 * Kind 2: with text, translate is clickable and blue and cancel reads CLEAR; without, translate is
 * grey and not clickable and cancel reads CANCEL.
 */
public final class TypingTextWatcher implements TextWatcher {
    public final TypingActivity activity;
    public final int mode;

    public TypingTextWatcher(TypingActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        boolean hasText = s.length() > 0;
        activity.translateLayout.setClickable(hasText);
        // setClickable(false) only blocks taps on the layout; the grey color is the visible sign
        // that goes with it.
        activity.translateText.setTextColor(activity.getResources().getColor(hasText ? R.color.blue : R.color.lightgray_haf));
        // Any non-empty text, even a single space, counts as text and shows CLEAR.
        activity.cancelText.setText(activity.getString(hasText ? R.string.CLEAR : R.string.CANCEL));
    }
}
