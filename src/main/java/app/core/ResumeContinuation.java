/*
 * Continuation that resumes a suspended emit on SubscriptionPriceMapper: it stores the result,
 * marks state and calls emit again with itself as the continuation.
 */
package app.core;

import app.billing.SubscriptionPriceMapper;

public final class ResumeContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public final SubscriptionPriceMapper owner;
    public int state;
    public Object result;

    public ResumeContinuation(SubscriptionPriceMapper owner, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // OR-ing in Integer.MIN_VALUE sets the sign bit of state and leaves its lower bits
        // unchanged.
        this.state |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }

}
