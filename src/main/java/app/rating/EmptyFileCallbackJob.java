/*
 * Reports a failed copy to the callback. It is launched by UriCopyJob from its catch path and
 * calls the callback with false, a File with an empty path and a Long of 0. Callers can tell it
 * from ElementCallbackJob by the first argument. create and invoke work as in that class.
 */
package app.rating;

import app.functional.ThreeArgFunction;
import app.functional.TwoArgFunction;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

import java.io.File;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;

public final class EmptyFileCallbackJob extends SuspendLambda implements TwoArgFunction {
    public final ThreeArgFunction callback;

    public EmptyFileCallbackJob(ThreeArgFunction threeArgFunction, Continuation continuation) {
        super(2, continuation);
        this.callback = threeArgFunction;
    }

    @Override
    public final Continuation create(Object scope, Continuation continuation) {
        return new EmptyFileCallbackJob(this.callback, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((EmptyFileCallbackJob) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Unit unit = Unit.INSTANCE;
        ResultKt.throwOnFailure(obj);
        ThreeArgFunction callback = this.callback;
        if (callback != null) {
            // A null callback is skipped and the body just returns Unit.
            callback.apply(Boolean.FALSE, new File(""), new Long(0));
        }
        return unit;
    }
}
