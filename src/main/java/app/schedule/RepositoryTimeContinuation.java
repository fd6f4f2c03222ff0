/*
 * Holds the state of ScheduleRepository.processPending, keeping a List, an Iterator, the current
 * ItemWrapper and a long in J$0 across a suspension.
 */
package app.schedule;

import java.util.Iterator;
import java.util.List;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RepositoryTimeContinuation extends ContinuationImpl {
    public ScheduleRepository L$0;
    public List L$1;
    public Iterator L$2;
    public ItemWrapper L$3;
    public long J$0;
    public Object result;
    public int label;
    public final /* synthetic */ ScheduleRepository this$0;

    public RepositoryTimeContinuation(ScheduleRepository scheduleRepository, ContinuationImpl continuation2) {
        super(continuation2);
        this.this$0 = scheduleRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The high bit of label marks a resume. processPending takes only the repository and this
        // frame, so no null placeholders are passed.
        this.label |= Integer.MIN_VALUE;
        return ScheduleRepository.processPending(this.this$0, this);
    }
}
