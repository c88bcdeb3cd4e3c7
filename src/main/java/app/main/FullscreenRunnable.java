/*
 * Runs one of several full-screen steps on a FullscreenActivity, chosen by kind. Kind 0 hides the
 * status bar. Any kind other than 0 or 1 hides the action bar and reschedules the activity's hide
 * step. The class reads shared state from the activity: mContentView, mHideHandler, and its show
 * and hide runnables.
 */
package app.main;

import android.os.Build;
import android.os.Handler;
import android.view.WindowInsets;

import androidx.appcompat.app.ActionBar;
import free.translate.languagetranslator.cameratranslation.voicetranslator.FullscreenActivity;

public final class FullscreenRunnable implements Runnable
{
    public final int kind;
    public final FullscreenActivity activity;

    public FullscreenRunnable(FullscreenActivity fullscreenActivity, int kind) {
        this.kind = kind;
        this.activity = fullscreenActivity;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                // hide the status bar
                if (Build.VERSION.SDK_INT >= 30) {
                    this.activity.mContentView.getWindowInsetsController().hide(WindowInsets.Type.statusBars());
                } else {
                    // Below API 30 the flag-based setSystemUiVisibility call is used instead, with
                    // the whole flag set passed as one int.
                    this.activity.mContentView.setSystemUiVisibility(4373);
                }
                return;
            case 1:
                this.activity.getSupportActionBar();
                return;
            default:
                // The default kind hides the action bar only when the activity has one. It then
                // removes any pending mShowUiRunnable so that it cannot re-show the UI, and posts
                // mHideUiRunnable on mHideHandler to run 300 ms later.
                FullscreenActivity fullscreenActivity = this.activity;
                ActionBar supportActionBar = fullscreenActivity.getSupportActionBar();
                if (supportActionBar != null) {
                    supportActionBar.hide();
                }
                Handler handler = fullscreenActivity.mHideHandler;
                handler.removeCallbacks(fullscreenActivity.mShowUiRunnable);
                handler.postDelayed(fullscreenActivity.mHideUiRunnable, 300L);
                return;
        }
    }
}
