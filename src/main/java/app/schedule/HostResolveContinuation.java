/*
 * Holds the state of ScheduleHost.resolve across its suspension, which takes nine slots: three
 * untyped objects, three functions, a ScheduleHost, an ErrorState and a ScheduleOutcome.
 */
package app.schedule;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import outcome.ScheduleOutcome;

public final class HostResolveContinuation extends ContinuationImpl {
    public Object L$0;
    public Object L$1;
    public Object L$2;
    public Function2 L$3;
    public Function1 L$4;
    public Function2 L$5;
    public ScheduleHost L$6;
    public ErrorState L$7;
    public ScheduleOutcome L$8;
    public Object result;
    public int label;
    public final /* synthetic */ ScheduleHost this$0;

    public HostResolveContinuation(ScheduleHost scheduleHost, ContinuationImpl continuation2) {
        super(continuation2);
        this.this$0 = scheduleHost;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        int i = this.label;
        // The previous label is read into i and written back with its high bit set to mark a
        // resume. resolve then runs again with null arguments and this frame.
        this.label = i | Integer.MIN_VALUE;
        return ScheduleHost.resolve(this.this$0, null, null, null, null, null, null, this);
    }
}
