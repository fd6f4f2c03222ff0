package flow;

import kotlinx.coroutines.flow.FlowCollector;

/** A flow's collector, under the name its Java collectors implement: kotlinx's {@link FlowCollector}. */
public interface FlowSink extends FlowCollector<Object> {
}
