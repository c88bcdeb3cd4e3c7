/*
 * Coroutine body that finishes the premium activity when it receives true. invoke builds a fresh
 * instance through create, stores the boolean in flag, then runs invokeSuspend on that copy
 * immediately and returns Unit, so each value is handled synchronously by its own instance.
 */
package app.core;

import app.functional.TwoArgFunction;

import acom.scanner.pdf.billingf.subscription.Premium_1_Activity;

import kotlin.Unit;
import logging.Logger;
import kotlin.ResultKt;

public final class FinishOnFlagCollector extends kotlin.coroutines.jvm.internal.SuspendLambda implements TwoArgFunction {

    public final Premium_1_Activity activity;
    public boolean flag;

    public FinishOnFlagCollector(Premium_1_Activity activity, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object boolFlag, kotlin.coroutines.Continuation continuation) {
        FinishOnFlagCollector collector = new FinishOnFlagCollector(activity, continuation);
        // Unboxing throws NullPointerException if the incoming value is null.
        collector.flag = (Boolean)boolFlag;
        return collector;
    }

    @Override
    public final Object invoke(Object boolFlag, Object continuation) {
        boolean bool = (Boolean)boolFlag;
        kotlin.coroutines.Continuation continuationParam = (kotlin.coroutines.Continuation)continuation;
        FinishOnFlagCollector collector = (FinishOnFlagCollector)create(bool, continuationParam);
        Unit unit = Unit.INSTANCE;
        collector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // invoke passes Unit here, so this check can only throw when a caller supplies a failure
        // result directly.
        ResultKt.throwOnFailure(result);
        boolean shouldFinish = flag;
        Logger.log();
        // When the flag is false, only the log call runs and the activity stays open.
        if (shouldFinish) {
            int i = Premium_1_Activity.STATE_NONE;
            activity.finish();
        }
        return Unit.INSTANCE;
    }

}
