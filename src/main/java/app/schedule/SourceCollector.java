/*
 * A Flow over a t0_2 source that wraps the caller's collector according to $r8$classId and then
 * collects the source into that wrapper. Selector 0 uses FetchStep with code 1, and 1 uses
 * FetchStep with code 9. Any other value uses FlowEmitter with code 1.
 */
package app.schedule;

import Tn.t0_2;
import emitter.FlowEmitter;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class SourceCollector implements Flow {
    public final /* synthetic */ int $r8$classId;
    public final t0_2 flow;

    public /* synthetic */ SourceCollector(t0_2 flowSource, int i) {
        this.$r8$classId = i;
        this.flow = flowSource;
    }

    @Override
    public final Object collect(FlowCollector flowSink, Continuation continuation2) {
        switch (this.$r8$classId) {
            case 0:
                Object firstResult = this.flow.collect(new FetchStep(flowSink, 1), continuation2);
                // Suspension is passed up unchanged. Once collection finishes without suspending,
                // the raw result is dropped and Unit is returned.
                if (firstResult == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return firstResult;
                }
                return Unit.INSTANCE;
            case 1:
                Object secondResult = this.flow.collect(new FetchStep(flowSink, 9), continuation2);
                if (secondResult == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return secondResult;
                }
                return Unit.INSTANCE;
            default:
                Object defaultResult = this.flow.collect(new FlowEmitter(flowSink, 1), continuation2);
                if (defaultResult == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return defaultResult;
                }
                return Unit.INSTANCE;
        }
    }
}
