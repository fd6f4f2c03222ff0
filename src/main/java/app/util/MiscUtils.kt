package app.util

import android.os.Bundle
import app.events.TimedEvent
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor

/**
 * Converts events to bundles carrying their type and timestamp.
 */
fun toEventBundles(events: ArrayList<TimedEvent>): ArrayList<Bundle> {
    // Output order matches input order; an empty list gives an empty result.
    val bundles = ArrayList<Bundle>()
    for (event in events) {
        val bundle = Bundle()
        bundle.putInt("event_type", event.type)
        bundle.putLong("event_timestamp", event.timestamp)
        bundles.add(bundle)
    }
    return bundles
}

fun ml.q_2.forEachEntry(
    action: (String, List<String>) -> Unit
) {
    for ((key, value) in f()) {
        action(key, value)
    }
}

// Matches a listed name and signature, either directly or through an overridden descriptor.
fun isRelevantCallable(callableMemberDescriptor: CallableMemberDescriptor): Boolean =
    callableMemberDescriptor.name in Vm.f_2.d &&
            (rn.d_2.c(callableMemberDescriptor) in Vm.f_2.c &&
                    callableMemberDescriptor.O().isEmpty() ||
                    Jm.i_2.z(callableMemberDescriptor) &&
                    callableMemberDescriptor.k().any(::isRelevantCallable))
