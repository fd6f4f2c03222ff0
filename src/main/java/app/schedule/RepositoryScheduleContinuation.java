/*
 * Holds the state of prepareSchedule, keeping the repository, an ItemWrapper and a PrepareResult
 * in L$0 to L$2 while suspended. Resuming flags the high bit of label and calls prepareSchedule
 * again with this object.
 */
package app.schedule;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RepositoryScheduleContinuation extends ContinuationImpl {
    public ScheduleRepository L$0;
    public ItemWrapper L$1;
    public PrepareResult L$2;
    public Object result;
    public int label;
    public final /* synthetic */ ScheduleRepository this$0;

    public RepositoryScheduleContinuation(ScheduleRepository scheduleRepository, ContinuationImpl continuation2) {
        super(continuation2);
        this.this$0 = scheduleRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.prepareSchedule(null, this);
    }
}
