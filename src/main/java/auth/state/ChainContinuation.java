/*
 * Resumes a suspended FetchStep.fetch call: invokeSuspend stores the result, sets the sign bit of
 * label as the resumption flag, and calls fetch again passing null and this object.
 */
package auth.state;

import app.schedule.FetchStep;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class ChainContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final FetchStep this$0;

    public ChainContinuation(FetchStep fetchStep, Continuation continuation) {
        super(continuation);
        this.this$0 = fetchStep;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.fetch(null, this);
    }
}
