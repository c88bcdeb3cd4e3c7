package app.main;

import android.view.ViewTreeObserver;

import free.translate.languagetranslator.cameratranslation.voicetranslator.TypingActivity;

/**
 * Scroll callbacks change nothing; the read value is discarded.
 */
public final class TypingScrollListener implements ViewTreeObserver.OnScrollChangedListener {

    @Override
    public final void onScrollChanged() {
        // Nothing is handled on scroll; only TypingActivity's static field is read.
        int scrollY = TypingActivity.defaultValue;
    }
}
