/*
 * Resumed by the coroutine runtime, it records the incoming value in result and hands control back
 * to the owning FetchStep's fetch.
 */
package app.flow2;

import app.schedule.FetchStep;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation for {@link FetchStep#fetch}.
 */
public final class CollectorContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final FetchStep flow;

    public CollectorContinuation(final FetchStep fetchStep, final Continuation completion) {
        super(completion);
        this.flow = fetchStep;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit is ORed in and the lower bits are kept, so label 2 becomes
        // Integer.MIN_VALUE + 2 before fetch runs again.
        this.label |= Integer.MIN_VALUE;
        return flow.fetch(null, this);
    }
}
