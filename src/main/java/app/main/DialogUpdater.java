/*
 * Updates a loading dialog's views as a Runnable, with the constructor's mode choosing one of
 * three updates. Mode 0 copies the splash screen's static progress counters into a progress bar
 * and into a percentage label that moves along the bar. Mode 1 swaps the loading animation for the
 * no-internet layout, and any other mode swaps them back. It touches views, so it has to run on
 * the thread that owns the dialog.
 */
package app.main;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

import free.translate.languagetranslator.cameratranslation.voicetranslator.R;
import free.translate.languagetranslator.cameratranslation.voicetranslator.SplashActivity;

import dialogs.LoadingDialog;

public final class DialogUpdater implements Runnable {
    public final LoadingDialog dialog;
    public final int mode;

    public DialogUpdater(LoadingDialog dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override // java.lang.Runnable
    public final void run() {
        LoadingDialog dialog = this.dialog;
        switch (mode) {
            case 0: {
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                int progress = 0;
                // A zero total throws ArithmeticException, which is caught, so progress stays 0;
                // any other failure while reading the counters also leaves 0. With current 30 and
                // total 120, progress is 3000 / 120 = 25.
                try {
                    int current = SplashActivity.progressCurrent;
                    int total = SplashActivity.progressTotal;
                    progress = (current * 100) / total;
                } catch (Throwable e) {
                }
                ProgressBar progressBar = (ProgressBar) dialog.findViewById(R.id.idProgressLoading);
                if (progressBar != null) {
                    progressBar.setProgress(progress);
                }
                TextView textView = (TextView) dialog.findViewById(R.id.percentTextView);
                if (textView != null) {
                    // The label's position depends on the progress bar, so if the label exists but
                    // the bar does not, checkNotNull throws.
                    Float progressBarX = progressBar != null ? Float.valueOf(progressBar.getX()) : null;
                    Intrinsics.checkNotNull(progressBarX);
                    float startX = progressBarX.floatValue();
                    // The offset is computed in integer math before the start x is added: at 25
                    // percent on a 400-pixel-wide bar starting at x 16, the label goes to 25 * 400
                    // / 100 + 16 = 116.
                    textView.setX((progress * progressBar.getWidth()) / 100 + startX);
                    textView.setText(progress + "%");
                    return;
                }
                return;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                View noInternetView = dialog.findViewById(R.id.layout_no_internet);
                if (noInternetView != null) {
                    noInternetView.setVisibility(View.VISIBLE);
                }
                View loadingView = dialog.findViewById(R.id.layout_loading_anim);
                if (loadingView != null) {
                    loadingView.setVisibility(View.GONE);
                    return;
                }
                return;
            }
            // Every mode other than 0 and 1 lands here.
            default: {
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                View noInternetView = dialog.findViewById(R.id.layout_no_internet);
                if (noInternetView != null) {
                    noInternetView.setVisibility(View.GONE);
                }
                View loadingView = dialog.findViewById(R.id.layout_loading_anim);
                if (loadingView != null) {
                    loadingView.setVisibility(View.VISIBLE);
                    return;
                }
                return;
            }
        }
    }
}
