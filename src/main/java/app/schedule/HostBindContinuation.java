/*
 * Holds the state of ScheduleHost.bind while it is suspended. On resume, it calls bind again with
 * this object and null arguments.
 */
package app.schedule;

import kotlin.Result;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class HostBindContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final /* synthetic */ ScheduleHost this$0;

    public HostBindContinuation(ScheduleHost scheduleHost, ContinuationImpl continuation2) {
        super(continuation2);
        this.this$0 = scheduleHost;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object bindResult = ScheduleHost.bind(this.this$0, null, null, this);
        // The suspension marker passes through unwrapped. A finished value is boxed in a
        // kotlin.Result, so the caller receives a Result object rather than the raw value.
        if (bindResult == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return bindResult;
        }
        return new Result(bindResult);
    }
}
