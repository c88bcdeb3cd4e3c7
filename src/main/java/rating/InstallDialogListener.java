/*
 * On click, logs the stored error and then tries the store's search pages in order, stopping at
 * the first one that some app can open.
 */
package rating;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

/**
 * Positive button of the "no speech recognizer" dialog: opens the store's search for a speech
 * recognizer app, on the web when no store app is installed (nothing when neither opens).
 */
public final class InstallDialogListener implements DialogInterface.OnClickListener {
    public final Activity activity;
    public final Exception error;
    public final int kind;

    public InstallDialogListener(Activity activity, Exception error, int kind) {
        this.activity = activity;
        this.error = error;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // String.valueOf turns a null error into the text null instead of throwing.
        Log.e("InstallDialogListener", String.valueOf(error));
        String query = "search?q=speech%20recognizer";
        // The market scheme comes first so an installed store app can take it; the https page is
        // the fallback for a browser.
        for (String page : new String[] {"market://" + query, "https://play.google.com/store/" + query}) {
            try {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(page)));
                // Returning after the first successful start keeps the second page from opening as
                // well.
                return;
            } catch (ActivityNotFoundException e) {
                // Only a missing handler is caught and the loop moves on; if both pages fail, the
                // click ends with two log lines and nothing shown.
                Log.e("InstallDialogListener", "no app for " + page);
            }
        }
    }
}
