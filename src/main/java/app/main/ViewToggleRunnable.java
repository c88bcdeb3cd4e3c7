/*
 * Sets the visibility of the progress bar, layout and view held by a TtsProgressListener, with
 * kind choosing one of three arrangements.
 */
package app.main;

import android.view.View;
import android.widget.LinearLayout;

public final class ViewToggleRunnable implements Runnable {
    public final int kind;
    /**
     * Its view field must be a LinearLayout, or the casts in run throw ClassCastException.
     */
    public final TtsProgressListener holder;

    public ViewToggleRunnable(TtsProgressListener layoutHolder, int kind) {
        this.kind = kind;
        this.holder = layoutHolder;
    }

    @Override
    public final void run() {
        TtsProgressListener layoutHolder = this.holder;
        switch (this.kind) {
            // Kind 0 shows layout and removes view from the layout pass. Kind 1 does the reverse
            // and also shows the progress bar.
            case 0:
                // INVISIBLE keeps the progress bar's space.
                layoutHolder.progressBar.setVisibility(View.INVISIBLE);
                layoutHolder.layout.setVisibility(View.VISIBLE);
                ((LinearLayout) layoutHolder.view).setVisibility(View.GONE);
                return;
            case 1:
                layoutHolder.progressBar.setVisibility(View.VISIBLE);
                layoutHolder.layout.setVisibility(View.GONE);
                ((LinearLayout) layoutHolder.view).setVisibility(View.VISIBLE);
                return;
            // Any other kind hides layout and shows view, but leaves the progress bar as it was.
            default:
                layoutHolder.layout.setVisibility(View.GONE);
                ((LinearLayout) layoutHolder.view).setVisibility(View.VISIBLE);
                return;
        }
    }
}
