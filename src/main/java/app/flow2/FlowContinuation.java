/*
 * Stores the value a suspended FetchStep.fetch resumes with, and re-enters fetch through the same
 * FetchStep.
 */
package app.flow2;

import app.schedule.FetchStep;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation for {@link FetchStep#fetch}.
 */
public final class FlowContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final FetchStep flow;

    public FlowContinuation(final FetchStep flow, final Continuation completion) {
        super(completion);
        this.flow = flow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the sign bit changes here; a label of 3 becomes Integer.MIN_VALUE + 3.
        this.label |= Integer.MIN_VALUE;
        return flow.fetch(null, this);
    }
}
