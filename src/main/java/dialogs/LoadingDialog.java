/*
 * A plain dialog whose layout is set once, at construction.
 */
package dialogs;

import android.app.Dialog;
import android.content.Context;

import free.translate.languagetranslator.cameratranslation.voicetranslator.R;

/**
 * The loading dialog whose progress, loading and no-internet views DialogUpdater updates.
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context) {
        super(context);
        // Set here so the layout's views exist before anything updates them.
        setContentView(R.layout.dialog_loading);
    }
}
