/*
 * A ViewTreeObserver scroll listener whose callback body is empty.
 */
package app.main;

import android.view.ViewTreeObserver;

/**
 * Scroll callbacks change nothing.
 */
public final class TypingScrollListener implements ViewTreeObserver.OnScrollChangedListener {

    @Override
    public final void onScrollChanged() {
    }
}
