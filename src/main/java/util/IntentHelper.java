/*
 * Static wrappers that build a platform intent and start it from the given activity; with no app
 * able to take sendEmail's or openUrl's intent, startActivity throws ActivityNotFoundException to
 * the caller.
 */
package util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/**
 * Intents the settings screen and the rate-us dialog start: share, feedback e-mail, web page.
 */
public final class IntentHelper {

    public static void shareText(Activity activity, String text, String title) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        // The chooser lets the user pick a target every time, under the given title, instead of
        // going to a remembered default.
        activity.startActivity(Intent.createChooser(intent, title));
    }

    public static void sendEmail(Activity activity, String to, String subject, String body) {
        // ACTION_SENDTO with a mailto URI limits handlers to mail apps; the address goes both in
        // the URI and in EXTRA_EMAIL, for apps that read only one of them.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + to));
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{to});
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, body);
        activity.startActivity(intent);
    }

    // newTask: open the page in its own task (the store page from the rate-us dialog).
    public static void openUrl(Activity activity, String url, boolean newTask) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        if (newTask) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        activity.startActivity(intent);
    }
}
