/*
 * A collector that, for each FlowSink it is given, wraps it in a FetchStep and collects the held
 * flow into that step, returning once collection ends or suspends.
 */
package auth.state;

import app.schedule.FetchStep;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import flow.FlowSink;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class ProducerFactory implements FlowCollector {
    /**
     * Picks the number passed to FetchStep: 0 gives 10, 1 gives 12, 2 gives 15, and any other
     * value, negative included, gives 18.
     */
    public final int variant;
    public final Flow flow;

    public ProducerFactory(Flow flow, int i) {
        this.variant = i;
        this.flow = flow;
    }

    @Override
    public final Object emit(FlowSink flowSink, Continuation continuation) {
        // Each case differs only in that number; collect runs the held flow with the new step as
        // its collector and the caller's continuation.
        switch (this.variant) {
            case 0:
                FetchStep fetchStep = new FetchStep(flowSink, 10);
                Object collect = this.flow.collect(fetchStep, continuation);
                // Reports suspension only when collect suspended; a collection that completed at once
                // returns Unit, so the caller goes on.
                return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : Unit.INSTANCE;
            case 1:
                FetchStep fetchStep2 = new FetchStep(flowSink, 12);
                Object collect2 = this.flow.collect(fetchStep2, continuation);
                return collect2 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect2 : Unit.INSTANCE;
            case 2:
                FetchStep fetchStep3 = new FetchStep(flowSink, 15);
                Object collect3 = this.flow.collect(fetchStep3, continuation);
                return collect3 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect3 : Unit.INSTANCE;
            default:
                FetchStep fetchStep4 = new FetchStep(flowSink, 18);
                Object collect4 = this.flow.collect(fetchStep4, continuation);
                return collect4 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect4 : Unit.INSTANCE;
        }
    }
}
