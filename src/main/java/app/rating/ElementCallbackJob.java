package app.rating;

import app.functional.ThreeArgFunction;
import app.functional.TwoArgFunction;

import kotlin.coroutines.Continuation;

import kotlin.Pair;
import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.internal.Intrinsics;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.internal.Ref.ObjectRef;

import kotlin.ResultKt;

/**
 * Reports a successful copy by calling the callback with true, the copied file and the size held
 * in the FileName ref.
 */
public final class ElementCallbackJob extends SuspendLambda implements TwoArgFunction {
    public final ThreeArgFunction callback;
    public final ObjectRef element;
    public final ObjectRef holder;

    public ElementCallbackJob(ThreeArgFunction threeArgFunction, ObjectRef ref, ObjectRef ref2, Continuation continuation) {
        super(2, continuation);
        this.callback = threeArgFunction;
        this.element = ref;
        this.holder = ref2;
    }

    @Override
    public final Continuation create(Object scope, Continuation continuation) {
        // Each invocation builds a fresh job that shares the same refs.
        return new ElementCallbackJob(this.callback, this.element, this.holder, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ElementCallbackJob) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Unit unit = Unit.INSTANCE;
        ResultKt.throwOnFailure(obj);
        ThreeArgFunction callback = this.callback;
        if (callback != null) {
            Boolean bool = Boolean.TRUE;
            Object element = this.element.element;
            Intrinsics.checkNotNullExpressionValue(element, "element");
            // The refs are read when the job runs, not when it was created.
            callback.apply(bool, element, ((Pair) this.holder.element).getSecond());
        }
        return unit;
    }
}
