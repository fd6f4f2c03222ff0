/*
 * A Flow that collects field a of the wrapped d0_2, choosing a collector by $r8$classId. Selector
 * 0 wraps the caller's collector in FetchStep with code 2, and any other value except 1 wraps it
 * with code 14. Selector 1 collects into FlowCounter(1) and leaves flowSink unused.
 */
package app.schedule;

import Tn.d0_2;
import counter.FlowCounter;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class FlowMapper implements Flow {
    public final /* synthetic */ int $r8$classId;
    public final d0_2 this$0;

    public /* synthetic */ FlowMapper(d0_2 flowWrapper, int i) {
        this.$r8$classId = i;
        this.this$0 = flowWrapper;
    }

    @Override
    public final Object collect(FlowCollector flowSink, Continuation continuation2) {
        switch (this.$r8$classId) {
            case 0:
                Object firstResult = this.this$0.a.collect(new FetchStep(flowSink, 2), continuation2);
                // COROUTINE_SUSPENDED is returned as is so that collection can resume later, and
                // any finished result is reported as Unit instead.
                if (firstResult == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return firstResult;
                }
                return Unit.INSTANCE;
            case 1:
                Object secondResult = this.this$0.a.collect(new FlowCounter(1), continuation2);
                if (secondResult == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return secondResult;
                }
                return Unit.INSTANCE;
            default:
                Object defaultResult = this.this$0.a.collect(new FetchStep(flowSink, 14), continuation2);
                if (defaultResult == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return defaultResult;
                }
                return Unit.INSTANCE;
        }
    }
}
