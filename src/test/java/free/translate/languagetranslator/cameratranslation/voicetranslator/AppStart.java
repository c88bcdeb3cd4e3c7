/*
 * Keeps a queue of intents, seeded with the launcher intent; each round builds one activity with
 * setup, which runs it through onResume, advances the main looper, and queues whatever that screen
 * started. The loop ends only when a screen starts nothing, and that last screen is the one
 * printed.
 */
package free.translate.languagetranslator.cameratranslation.voicetranslator;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayDeque;
import java.util.Deque;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: does the host's part and no more. Robolectric creates the Application from the
 * manifest; this starts the launcher activity, lets the main looper run past the splash, starts
 * each activity the app asks for, and prints the one on top with its visible texts. Not a test.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Deque<Intent> pending = new ArrayDeque<>();
        pending.add(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
        Activity top = null;
        while (!pending.isEmpty()) {
            Intent intent = pending.poll();
            // Throws if the intent has no explicit component, or names a class that cannot be
            // loaded or is not an Activity.
            Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            top = Robolectric.buildActivity(screen, intent).setup().get();
            // Advances the main looper by 11 seconds of scheduler time, so posts delayed up to
            // that long run before the started intents are collected.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
            // The host stacks what the screen started, the last one on top.
            Deque<Intent> started = new ArrayDeque<>();
            // getNextStartedActivity hands back the oldest start first and push reverses them: a
            // screen that starts A then B queues B then A, so B is built first.
            for (Intent next; (next = shadowOf(top).getNextStartedActivity()) != null; ) started.push(next);
            pending.addAll(started);
        }
        // top is the last activity built, the one left showing.
        System.out.println("Shown: " + top.getClass().getName() + " \"" + top.getTitle() + "\"");
        print(top.getWindow().getDecorView());
    }

    private static void print(View view) {
        // isShown is false when the view or any ancestor is not visible, so a hidden subtree is
        // skipped whole.
        if (!view.isShown()) return;
        // Prints only non-empty texts, depth first in child order.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
        }
    }
}
