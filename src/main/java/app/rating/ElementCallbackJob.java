package app.rating;

import app.functional.ThreeArgFunction;
import app.functional.TwoArgFunction;

import continuations.Continuation2;

import core.FileName;
import core.Unit;

import coroutines.CoroutineScope;

import intrinsics.Intrinsics;

import lambdas.SuspendLambda;

import refs.Ref;

import results.ResultUtils;

/**
 * Reports a successful copy by calling the callback with true, the copied file and the size held
 * in the FileName ref.
 */
public final class ElementCallbackJob extends SuspendLambda implements TwoArgFunction {
    public final ThreeArgFunction callback;
    public final Ref element;
    public final Ref holder;

    public ElementCallbackJob(ThreeArgFunction threeArgFunction, Ref ref, Ref ref2, Continuation2 continuation) {
        super(2, continuation);
        this.callback = threeArgFunction;
        this.element = ref;
        this.holder = ref2;
    }

    @Override
    public final Continuation2 create(Object scope, Continuation2 continuation) {
        // Each invocation builds a fresh job that shares the same refs.
        return new ElementCallbackJob(this.callback, this.element, this.holder, (Continuation2) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ElementCallbackJob) create((CoroutineScope) scope, (Continuation2) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Unit unit = Unit.INSTANCE;
        ResultUtils.throwOnFailure(obj);
        ThreeArgFunction callback = this.callback;
        if (callback != null) {
            Boolean bool = Boolean.TRUE;
            Object element = this.element.value;
            Intrinsics.checkNotNullExpressionValue(element, "element");
            // The refs are read when the job runs, not when it was created.
            callback.apply(bool, element, ((FileName) this.holder.value).size);
        }
        return unit;
    }
}
