/*
 * Carries the resumed value and step label of one FetchStep.fetch call, and returns control to
 * that method when the coroutine continues.
 */
package app.flow2;

import app.schedule.FetchStep;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation for {@link FetchStep#fetch}.
 */
public final class EmitContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final FetchStep flow;

    public EmitContinuation(final FetchStep fetchStep, final Continuation completion) {
        super(completion);
        this.flow = fetchStep;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // For example, label 1 turns into Integer.MIN_VALUE + 1, and fetch is then called with
        // null and this object.
        this.label |= Integer.MIN_VALUE;
        return flow.fetch(null, this);
    }
}
