/*
 * Holds the state of ScheduleRepository.cleanup, keeping an object and a FlowItem across the
 * suspension. On resume, it calls cleanup again with a null item and this frame.
 */
package app.schedule;

import items.FlowItem;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RepositoryCleanupContinuation extends ContinuationImpl {
    public Object L$0;
    public FlowItem L$1;
    public Object result;
    public int label;
    public final /* synthetic */ ScheduleRepository this$0;

    public RepositoryCleanupContinuation(ScheduleRepository scheduleRepository, Continuation continuation2) {
        super(continuation2);
        this.this$0 = scheduleRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The high bit of label lets cleanup tell a resume from a fresh call.
        this.label |= Integer.MIN_VALUE;
        return ScheduleRepository.cleanup(this.this$0, null, this);
    }
}
