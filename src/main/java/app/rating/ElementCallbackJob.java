/*
 * A coroutine body that UriCopyJob launches on the IO dispatcher once a copy has finished. It
 * hands the two refs filled during the copy to the callback. create copies the callback and both
 * refs into a fresh instance, and invoke builds one and runs it at once with Unit.
 */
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
 * in the name ref.
 */
public final class ElementCallbackJob extends SuspendLambda implements TwoArgFunction {
    public final ThreeArgFunction callback;
    public final ObjectRef fileRef;
    public final ObjectRef nameRef;

    public ElementCallbackJob(ThreeArgFunction threeArgFunction, ObjectRef fileRef, ObjectRef nameRef, Continuation continuation) {
        super(2, continuation);
        this.callback = threeArgFunction;
        this.fileRef = fileRef;
        this.nameRef = nameRef;
    }

    @Override
    public final Continuation create(Object scope, Continuation continuation) {
        return new ElementCallbackJob(this.callback, this.fileRef, this.nameRef, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ElementCallbackJob) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Unit unit = Unit.INSTANCE;
        // Rethrows a failure result before any callback runs.
        ResultKt.throwOnFailure(obj);
        ThreeArgFunction callback = this.callback;
        if (callback != null) {
            Boolean bool = Boolean.TRUE;
            Object element = this.fileRef.element;
            // The file ref must be set before launch; a null element throws here under the name
            // "element" instead of reaching the callback.
            Intrinsics.checkNotNullExpressionValue(element, "element");
            // The third argument is the second half of the pair in nameRef, so nameRef must hold a
            // Pair by the time this runs.
            callback.apply(bool, element, ((Pair) this.nameRef.element).getSecond());
        }
        return unit;
    }
}
