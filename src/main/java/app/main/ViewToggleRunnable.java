package app.main;

import android.widget.LinearLayout;

/**
 * Kind 0 shows the layout and hides the progress bar and view. Kind 1 does the reverse. Any other
 * kind leaves the progress bar untouched.
 */
public final class ViewToggleRunnable implements Runnable {
    public final int kind;
    public final TtsProgressListener holder;

    public ViewToggleRunnable(TtsProgressListener layoutHolder, int i) {
        this.kind = i;
        this.holder = layoutHolder;
    }

    @Override
    public final void run() {
        TtsProgressListener layoutHolder = this.holder;
        switch (this.kind) {
            case 0:
                // Visibility 0 is VISIBLE, 4 is INVISIBLE (keeps its space), and 8 is GONE.
                layoutHolder.progressBar.setVisibility(4);
                layoutHolder.layout.setVisibility(0);
                ((LinearLayout) layoutHolder.view).setVisibility(8);
                return;
            case 1:
                layoutHolder.progressBar.setVisibility(0);
                layoutHolder.layout.setVisibility(8);
                ((LinearLayout) layoutHolder.view).setVisibility(0);
                return;
            default:
                layoutHolder.layout.setVisibility(8);
                ((LinearLayout) layoutHolder.view).setVisibility(0);
                return;
        }
    }
}
