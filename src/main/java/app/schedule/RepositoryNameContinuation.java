/*
 * Holds findByName's repository, String and ItemWrapper across a suspension. On resume, it records
 * the value, sets the high bit of label to signal the resume, and calls findByName on this$0
 * again.
 */
package app.schedule;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RepositoryNameContinuation extends ContinuationImpl {
    public ScheduleRepository L$0;
    public String L$1;
    public ItemWrapper L$2;
    public Object result;
    public int label;
    public final /* synthetic */ ScheduleRepository this$0;

    public RepositoryNameContinuation(ScheduleRepository scheduleRepository, ContinuationImpl continuation2) {
        super(continuation2);
        this.this$0 = scheduleRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.findByName(null, this);
    }
}
