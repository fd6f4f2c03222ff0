/*
 * Holds the state of ScheduleHost.run, keeping a ScheduleHost, an ErrorState, a ScheduleOutcome, a
 * ScheduleConfig and a Function2 across a suspension.
 */
package app.schedule;

import config.ScheduleConfig;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function2;
import outcome.ScheduleOutcome;

public final class HostRunContinuation extends ContinuationImpl {
    public ScheduleHost L$0;
    public ErrorState L$1;
    public ScheduleOutcome L$2;
    public ScheduleConfig L$3;
    public Function2 L$4;
    public Object result;
    public int label;
    public final /* synthetic */ ScheduleHost this$0;

    public HostRunContinuation(ScheduleHost scheduleHost, ContinuationImpl continuation2) {
        super(continuation2);
        this.this$0 = scheduleHost;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the high bit of label signals a resume. Whatever run returns, including
        // COROUTINE_SUSPENDED, passes straight through.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.run(null, null, null, null, null, this);
    }
}
