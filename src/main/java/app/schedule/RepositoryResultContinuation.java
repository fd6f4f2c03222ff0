/*
 * Holds the state of ScheduleRepository.findEntry, keeping an object and a ScheduleEntry across a
 * suspension. invokeSuspend saves the resume value, marks label as resumed and calls findEntry
 * again with this frame.
 */
package app.schedule;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RepositoryResultContinuation extends ContinuationImpl {
    public Object L$0;
    public ScheduleEntry L$1;
    public Object result;
    public int label;
    public final /* synthetic */ ScheduleRepository this$0;

    public RepositoryResultContinuation(ScheduleRepository scheduleRepository, ContinuationImpl continuation2) {
        super(continuation2);
        this.this$0 = scheduleRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.findEntry(null, this);
    }
}
