/*
 * A FlowCollector whose emit behaviour is chosen by $r8$classId, and each path acts only while
 * F_2.C returns true for the held CoroutineScope. Selector 0 runs ScheduleRepository.cleanup on a
 * FlowItem, and 1 sends a ScheduleItem into the repository's itemChannel. Any other value pauses
 * the processor when the emitted Boolean is false.
 */
package app.schedule;

import Qn.F_2;
import items.FlowItem;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.FlowCollector;

public final class ScheduleFlowSink implements FlowCollector {
    public final /* synthetic */ int $r8$classId;
    public final CoroutineScope flow;
    public final ScheduleRepository this$0;

    public /* synthetic */ ScheduleFlowSink(CoroutineScope coroutineScope, ScheduleRepository scheduleRepository, int i) {
        this.$r8$classId = i;
        this.flow = coroutineScope;
        this.this$0 = scheduleRepository;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation2) {
        Object sendResult;
        Object cleanupResult;
        switch (this.$r8$classId) {
            case 0:
                FlowItem flowItem = (FlowItem) obj;
                // Because && short-circuits, cleanup is never started when F_2.C returns false.
                // Only a suspension marker is passed back, and a finished cleanup value is
                // replaced by Unit.
                if (F_2.C(this.flow) && (cleanupResult = ScheduleRepository.cleanup(this.this$0, flowItem, continuation2)) == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return cleanupResult;
                }
                return Unit.INSTANCE;
            case 1:
                ScheduleItem scheduleItem = (ScheduleItem) obj;
                if (F_2.C(this.flow) && (sendResult = this.this$0.itemChannel.send(scheduleItem, continuation2)) == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return sendResult;
                }
                return Unit.INSTANCE;
            default:
                boolean booleanValue = ((Boolean) obj).booleanValue();
                // A true value is ignored: only false pauses, and nothing on this path resumes the
                // processor.
                if (F_2.C(this.flow) && !booleanValue) {
                    this.this$0.processor.pause();
                }
                return Unit.INSTANCE;
        }
    }
}
