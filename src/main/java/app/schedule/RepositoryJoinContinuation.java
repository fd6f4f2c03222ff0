/*
 * Holds the state of ScheduleRepository.joinEntry, keeping the repository and a ScheduleEntry
 * while suspended. Resuming stores the value, flags the sign bit of label and calls joinEntry
 * again with itself.
 */
package app.schedule;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RepositoryJoinContinuation extends ContinuationImpl {
    public ScheduleRepository L$0;
    public ScheduleEntry L$1;
    public Object result;
    public int label;
    public final /* synthetic */ ScheduleRepository this$0;

    public RepositoryJoinContinuation(ScheduleRepository scheduleRepository, ContinuationImpl continuation2) {
        super(continuation2);
        this.this$0 = scheduleRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.joinEntry(null, this);
    }
}
