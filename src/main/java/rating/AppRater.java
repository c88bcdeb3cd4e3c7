/*
 * Static helpers that build a new PreferenceStore or fetch the default SharedPreferences on each
 * call, and that show the rate-us dialog through the activity's framework fragment manager.
 */
package rating;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import app.main.PreferenceStore;
import app.rating.RateUsDialogFragment;

/**
 * The rate-us prompt and the app's default preferences that the prompt and the screens share.
 */
public final class AppRater {

    public static PreferenceStore getPreferenceStore(Context context) {
        return new PreferenceStore(context);
    }

    public static SharedPreferences getPreferences(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static void showRateDialog(Activity activity) {
        // The tag names the dialog inside the activity's fragment manager.
        new RateUsDialogFragment().show(activity.getFragmentManager(), "RateUsDialogFragment");
    }
}
