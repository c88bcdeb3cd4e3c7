/*
 * Builds an explicit intent for Premium_1_Activity, adds only the extras passed as non-null, and
 * starts it from any context; open is the Activity form of launch.
 */
package premium;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import acom.scanner.pdf.billingf.subscription.Premium_1_Activity;

/** Opens the premium screen; subsType and fromSplash become its extras when given. */
public final class PremiumLauncher {
    public static void launch(Context context, Integer subsType, Boolean fromSplash) {
        Intent intent = new Intent(context, Premium_1_Activity.class);
        if (subsType != null) intent.putExtra("subs_type_key", subsType);
        if (fromSplash != null) intent.putExtra("isFromSplashKey", fromSplash.booleanValue());
        // A context that is not an Activity, such as the application, has no task to start into,
        // so it needs the new-task flag.
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void open(Activity activity, Integer subsType, Boolean fromSplash) {
        launch(activity, subsType, fromSplash);
    }
}
