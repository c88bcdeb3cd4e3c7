/*
 * Clears focus from the translator activity's focused view on every scroll change.
 */
package app.main;

import android.view.View;

import free.translate.languagetranslator.cameratranslation.voicetranslator.TranslatorActivity;

public final class FocusClearingScrollListener
        implements View.OnScrollChangeListener {

    public final TranslatorActivity activity;

    public final void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // The scroll offsets are ignored and the parameter is reused for the focused view, which
        // is null when nothing holds focus.
        view = this.activity.getCurrentFocus();
        if (view != null) {
            view.clearFocus();
        }
    }

    public FocusClearingScrollListener(TranslatorActivity translatorActivity) {
        this.activity = translatorActivity;
    }
}
