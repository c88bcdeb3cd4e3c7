/*
 * Dismisses the dialog it is attached to on any click and ignores which button was pressed, so it
 * can serve any button.
 */
package rating;

import android.app.Activity;
import android.content.DialogInterface;

/** Negative button of the "no speech recognizer" dialog: closes it. */
public final class CancelDialogListener implements DialogInterface.OnClickListener {
    public final Activity activity;
    public final int kind;

    public CancelDialogListener(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
