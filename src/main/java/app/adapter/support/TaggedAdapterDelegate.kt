package app.adapter.support

import app.adapter.TaggedAdapter
import app.events.EventData
import app.flow2.FlowBus
import org.koin.core.context.GlobalContext

/**
 * The tracker of an event reporter ([adapter]): publishes each event on the app's event bus, taken from the
 * container at each call (kind 16 of the out `app.di2.ServiceDefinitions2`, which builds it on a reporter).
 */
class TaggedAdapterDelegate(@JvmField val adapter: TaggedAdapter) : (String, Map<String, Any?>) -> Unit {
    override fun invoke(name: String, attributes: Map<String, Any?>) {
        GlobalContext.get().get<FlowBus>().publish(EventData(name, attributes))
    }
}
