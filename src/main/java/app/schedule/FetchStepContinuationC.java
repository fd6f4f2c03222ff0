/*
 * Holds FetchStep.emit's state across a suspension. invokeSuspend saves the resume value, marks
 * label with Integer.MIN_VALUE and hands control back to emit on this$0.
 */
package app.schedule;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchStepContinuationC extends ContinuationImpl {
    public Object result;
    public int label;
    public final /* synthetic */ FetchStep this$0;

    public FetchStepContinuationC(FetchStep fetchStep, Continuation continuation2) {
        super(continuation2);
        this.this$0 = fetchStep;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
