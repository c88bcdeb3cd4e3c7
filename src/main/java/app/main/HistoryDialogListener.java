/*
 * Handles a click on a history dialog button. Kind 0 only dismisses the dialog. Any other kind
 * first starts a background task that deletes all history rows, then dismisses the dialog. Both
 * paths skip the cancel when the owning HistoryActivity is already finishing, and both require
 * holder.owner to be a HistoryActivity.
 */
package app.main;

import android.content.DialogInterface;

import ui.DialogHolder;
import free.translate.languagetranslator.cameratranslation.voicetranslator.HistoryActivity;

public final class HistoryDialogListener implements DialogInterface.OnClickListener
{
    public final int kind;
    public final DialogHolder holder;

    public HistoryDialogListener(DialogHolder dialogHolder, int kind) {
        this.kind = kind;
        this.holder = dialogHolder;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.kind) {
            case 0:
                if (((HistoryActivity) this.holder.owner).isFinishing()) {
                    return;
                }
                dialogInterface.cancel();
                return;
            default:
                HistoryActivity historyActivity = (HistoryActivity) this.holder.owner;
                // execute returns at once, so the dialog is cancelled before the delete has
                // finished in the background.
                new HistoryLoadTask(historyActivity, 0).execute(new Void[0]);
                if (((HistoryActivity) this.holder.owner).isFinishing()) {
                    return;
                }
                dialogInterface.cancel();
                return;
        }
    }
}
