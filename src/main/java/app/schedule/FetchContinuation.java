/*
 * Holds the state of a suspended SchedulerUtils.fetch call, including a Function1 in stream.
 * Resuming stores the incoming value in `value` and calls fetch again with this frame.
 */
package app.schedule;

import app.util.SchedulerUtils;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function1;

public final class FetchContinuation extends ContinuationImpl {
    public Object result;
    public Function1 stream;
    public Object value;
    public int label;

    public FetchContinuation(Continuation continuation2) {
        super(continuation2);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        // The high bit of label lets fetch recognise that this frame is being resumed rather than
        // called fresh.
        this.label |= Integer.MIN_VALUE;
        return SchedulerUtils.fetch(null, null, null, this);
    }
}
