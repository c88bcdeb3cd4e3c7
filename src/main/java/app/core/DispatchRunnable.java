/*
 * Packs many unrelated deferred actions into one Runnable: the constructor stores a selector and
 * two untyped operands, and run() switches on the selector, casts the operands to the types that
 * case expects and performs that one action. The actions include showing a view, running a task on
 * a serial executor, delivering a typeface, failing on a strict-mode policy violation, posting a
 * delayed profile task, walking table observers and forwarding to AppLovin SDK methods. Instances
 * share no state; each carries only its own operands, and a selector paired with operands of the
 * wrong types fails with ClassCastException inside run().
 */
package app.core;

import acom.scanner.pdf.billingf.subscription.Premium_1_Activity;

import android.adservices.topics.GetTopicsRequest;
import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.FontsContract;
import android.util.Log;
import android.view.MotionEvent;
import android.webkit.WebView;

import androidx.profileinstaller.ProfileInstallerInitializer;

import com.applovin.exoplayer2.l.w;
import com.applovin.impl.mediation.MaxErrorImpl;
import com.applovin.impl.sdk.AppLovinAdServiceImpl;
import com.applovin.impl.sdk.aa_2;
import com.applovin.impl.sdk.ad_2;
import com.applovin.impl.sdk.ae;
import com.applovin.sdk.AppLovinAd;

import app.collections.MapIterator;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;
import app.strictmode.PolicyViolation;
import app.tasks.ContextTask;
import app.tasks.SerialExecutor;
import app.tracking.ObserverEntry;
import app.tracking.TableObserver;
import app.tracking.TableTracker;
import app.tracking.TrackerClient;

import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Map;
import java.util.Random;

/**
 * Runnable that performs one of several deferred actions.
 *
 * The first constructor parameter chooses the action; the other two are its operands.
 * Example: DispatchRunnable runnable = new DispatchRunnable(0, arg1, arg2);
 */
public final class DispatchRunnable implements Runnable {

    /** Selects the action performed by {@link #run()}. */
    public final int kind;

    /**
     * First operand; run() casts it to the receiver type of the chosen case, so its meaning
     * depends entirely on kind.
     */
    public final Object target;
    /**
     * Second operand, cast to whatever the chosen case passes along, such as a view, a task, a
     * string or an error.
     */
    public final Object argument;

    public DispatchRunnable(final int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (kind) {
            // kind 0: the first operand is the premium activity, only checked for null, and the
            // second is the view that is made visible.
            case 0: {
        Premium_1_Activity it = (Premium_1_Activity) target;
        android.view.View cancelButton = (android.view.View) argument;
        Intrinsics.checkNotNullParameter(it, "this$0");
        Intrinsics.checkNotNullParameter(cancelButton, "$it");
        try {
            cancelButton.setVisibility(android.view.View.VISIBLE);
        } catch (Throwable th) {
            // Any Throwable from setVisibility is wrapped in a failure value that is then dropped,
            // so run() still returns normally.
            ResultKt.createFailure(th);
        }
                break;
            }
            case 1: {
        // The casts throw ClassCastException before the task runs if the operands were built for
        // another kind.
        SerialExecutor it = (SerialExecutor) target;
        Runnable r = (Runnable) argument;
        it.getClass();
        try {
            r.run();
        } finally {
            // scheduleNext sits in finally so the executor moves on to its next queued task even
            // when the current one throws; otherwise one failing task would stop the queue.
            it.scheduleNext();
        }
                break;
            }
            // kind 2 hands the retrieved typeface to the font request callback on whatever thread
            // runs this runnable.
            case 2: {
        ((FontsContract.FontRequestCallback) target).onTypefaceRetrieved((Typeface) argument);
                break;
            }
            // kind 4 logs the violation with the key in the message and then rethrows it out of
            // run(), so the thread executing this runnable receives the exception.
            case 4: {
        String key$violation = (String) target;
        PolicyViolation violation = (PolicyViolation) argument;
        Intrinsics.checkNotNullParameter(violation, "$violation");
        Log.e("FragmentStrictMode", "Policy violation with PENALTY_DEATH in " + key$violation, violation);
        throw violation;
            }
            // kind 5 only schedules the work; the ContextTask itself runs later on the main
            // looper.
            case 5: {
        ProfileInstallerInitializer this$0 = (ProfileInstallerInitializer) target;
        Context context = (Context) argument;
        this$0.getClass();
        // From API 28 the handler comes from Handler.createAsync; older versions use a plain
        // Handler. Both post to the main looper.
        Handler mainHandler = Build.VERSION.SDK_INT >= 28 ? Handler.createAsync(Looper.getMainLooper())
                : new Handler(Looper.getMainLooper());
        // Run the task on the main looper after a randomised delay.
        int delay = new Random().nextInt(Math.max(1000, 1));
        // nextInt(1000) yields 0 to 999, so the total delay is 5000 to 5999 ms; for example, a
        // draw of 250 posts the task after 5250 ms.
        mainHandler.postDelayed(new ContextTask(context, 1), delay + 5000);
        break;
            }
            // kind 6 copies the tables array first, so later changes to the caller's array do not
            // affect this pass.
            case 6: {
        TrackerClient client = (TrackerClient) target;
        String[] tables = (String[]) argument;
        Intrinsics.checkNotNullParameter(client, "this$0");
        Intrinsics.checkNotNullParameter(tables, "$tables");
        TableTracker tracker = client.tracker;
        String[] copyOf = Arrays.copyOf(tables, tables.length);
        tracker.getClass();
        Intrinsics.checkNotNullParameter(copyOf, "tables");
        // The observer map's monitor is held for the whole walk, so other code synchronizing on it
        // waits until the iteration ends.
        synchronized (tracker.observers) {
            Iterator iterator = tracker.observers.iterator();
            while (true) {
                MapIterator entries = (MapIterator) iterator;
                if (!entries.hasNext()) {
                    // The loop leaves run() through return once the last entry has been read; with
                    // no observers it returns on the first check.
                    return;
                }
                Map.Entry next = (Map.Entry) entries.next();
                Intrinsics.checkNotNullExpressionValue(next, "(observer, wrapper)");
                TableObserver observer = (TableObserver) next.getKey();
                ObserverEntry value = (ObserverEntry) next.getValue();
                observer.getClass();
            }
        }
            }
            // kind 7 does the same work as kind 1 but takes the task first and the executor
            // second, and checks both for null before running.
            case 7: {
        Runnable command = (Runnable) target;
        SerialExecutor executor = (SerialExecutor) argument;
        Intrinsics.checkNotNullParameter(command, "$command");
        Intrinsics.checkNotNullParameter(executor, "this$0");
        try {
            command.run();
        } finally {
            executor.scheduleNext();
        }
                break;
            }
            // Kinds 8 to 28 and the default each cast both operands and forward them to one static
            // method on the first operand's class; the default receives every selector not listed,
            // including 3 and any value above 28.
            case 8: {
        com.applovin.exoplayer2.b.g_2.a_2.b((com.applovin.exoplayer2.b.g_2.a_2) target, (String) argument);
                break;
            }
            case 9: {
        w.a((w) target, (w.b_2) argument);
                break;
            }
            case 10: {
        com.applovin.exoplayer2.m.n_2.a_2.j((com.applovin.exoplayer2.m.n_2.a_2) target,
                (com.applovin.exoplayer2.m.o_2) argument);
                break;
            }
            case 11: {
        com.applovin.exoplayer2.m.n_2.a_2.d((com.applovin.exoplayer2.m.n_2.a_2) target, (Exception) argument);
                break;
            }
            case 12: {
        com.applovin.exoplayer2.m.n_2.a_2.b((com.applovin.exoplayer2.m.n_2.a_2) target, (String) argument);
                break;
            }
            case 13: {
        com.applovin.impl.adview.activity.b.a_2.e((com.applovin.impl.adview.activity.b.a_2) target, (String) argument);
                break;
            }
            case 14: {
        com.applovin.impl.adview.b_2.o((com.applovin.impl.adview.b_2) target, (AppLovinAd) argument);
                break;
            }
            case 15: {
        com.applovin.impl.adview.b_2.u((com.applovin.impl.adview.b_2) target, (WebView) argument);
                break;
            }
            case 16: {
        com.applovin.impl.adview.b_2.m((com.applovin.impl.adview.b_2) target, (MotionEvent) argument);
                break;
            }
            case 17: {
        com.applovin.impl.adview.q_2.e((com.applovin.impl.adview.q_2) target, (AppLovinAd) argument);
                break;
            }
            case 18: {
        com.applovin.impl.adview.q_2.f((com.applovin.impl.adview.q_2) target, (Context) argument);
                break;
            }
            case 19: {
        com.applovin.impl.mediation.d.a_2.a((com.applovin.impl.mediation.d.a_2) target,
                (com.applovin.impl.mediation.b.f_2) argument);
                break;
            }
            case 20: {
        com.applovin.impl.mediation.d.e_2.m((com.applovin.impl.mediation.d.e_2) target, (MaxErrorImpl) argument);
                break;
            }
            case 21: {
        com.applovin.impl.mediation.d.f_2.i((com.applovin.impl.mediation.d.f_2) target, (MaxErrorImpl) argument);
                break;
            }
            case 22: {
        com.applovin.impl.mediation.debugger.ui.b.a_2.b((com.applovin.impl.mediation.debugger.ui.b.a_2) target,
                (Context) argument);
                break;
            }
            case 23: {
        com.applovin.impl.privacy.a.c_2.h((com.applovin.impl.privacy.a.c_2) target, (Activity) argument);
                break;
            }
            case 24: {
        AppLovinAdServiceImpl.a((AppLovinAdServiceImpl) target, (com.applovin.impl.adview.activity.b.a_2) argument);
                break;
            }
            case 25: {
        com.applovin.impl.sdk.a.b_2.b((com.applovin.impl.sdk.a.b_2) target, (WebView) argument);
                break;
            }
            case 26: {
        com.applovin.impl.sdk.a.b_2.f((com.applovin.impl.sdk.a.b_2) target, (String) argument);
                break;
            }
            case 27: {
        aa_2.a((aa_2) target, (GetTopicsRequest) argument);
                break;
            }
            case 28: {
        ad_2.b((ad_2) target, (WeakReference) argument);
                break;
            }
            default: {
        ae.d((ae) target, (String) argument);
                break;
            }
        }
    }


}
