/*
 * Holds the state of the static ScheduleRepository.store, keeping the repository, two objects and
 * a String across a suspension. Resuming calls store again with this frame, passing the repository
 * from this$0 and nulls for the other arguments.
 */
package app.schedule;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RepositoryStoreContinuation extends ContinuationImpl {
    public ScheduleRepository L$0;
    public Object L$1;
    public String L$2;
    public Object L$3;
    public Object result;
    public int label;
    public final /* synthetic */ ScheduleRepository this$0;

    public RepositoryStoreContinuation(ScheduleRepository scheduleRepository, ContinuationImpl continuation2) {
        super(continuation2);
        this.this$0 = scheduleRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return ScheduleRepository.store(this.this$0, null, null, this);
    }
}
