/*
 * Builds a new AlertDialog on each click and gives each button a HistoryDialogListener made with
 * this holder, 1 for OK and 0 for cancel, so the listener reaches the HistoryActivity through
 * owner.
 */
package ui;

import android.app.AlertDialog;
import android.view.View;

import app.main.HistoryDialogListener;
import free.translate.languagetranslator.cameratranslation.voicetranslator.HistoryActivity;
import free.translate.languagetranslator.cameratranslation.voicetranslator.R;

/**
 * The clear-all button: asks for confirmation before all history is deleted.
 */
public final class DialogHolder implements View.OnClickListener {
    public final HistoryActivity owner;

    public DialogHolder(HistoryActivity owner, int kind) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        // The dialog is created and shown at once, and nothing keeps a reference to it.
        new AlertDialog.Builder(owner)
                .setMessage(R.string.history_clear_all_message)
                .setPositiveButton(android.R.string.ok, new HistoryDialogListener(this, 1))
                .setNegativeButton(android.R.string.cancel, new HistoryDialogListener(this, 0))
                .create().show();
    }
}
