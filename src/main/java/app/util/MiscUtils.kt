/*
 * Small helpers: one copies each TimedEvent's type and timestamp into its own Bundle, and one
 * walks a ktor StringValues by key and value list. The third tests a descriptor recursively. Since
 * && binds tighter than ||, a match needs a listed short name plus either a listed fully qualified
 * name with no value parameters, or built-in status with some overridden descriptor that itself
 * matches.
 */
package app.util

import android.os.Bundle
import app.events.TimedEvent
import io.ktor.util.StringValues
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor
import kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns
import kotlin.reflect.jvm.internal.impl.load.java.BuiltinSpecialProperties
import kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.DescriptorUtilsKt

/**
 * Converts events to bundles carrying their type and timestamp.
 */
fun toEventBundles(events: ArrayList<TimedEvent>): ArrayList<Bundle> {
    // Output keeps input order, one bundle per event; an empty list yields an empty list.
    val bundles = ArrayList<Bundle>()
    for (event in events) {
        val bundle = Bundle()
        bundle.putInt("event_type", event.type)
        bundle.putLong("event_timestamp", event.timestamp)
        bundles.add(bundle)
    }
    return bundles
}

fun StringValues.forEachEntry(
    action: (String, List<String>) -> Unit
) {
    for ((key, value) in entries()) {
        action(key, value)
    }
}

// Matches a listed name and signature, either directly or through an overridden descriptor.
fun isRelevantCallable(callableMemberDescriptor: CallableMemberDescriptor): Boolean =
    callableMemberDescriptor.name in BuiltinSpecialProperties.INSTANCE.getSPECIAL_SHORT_NAMES() &&
            (DescriptorUtilsKt.fqNameOrNull(callableMemberDescriptor) in BuiltinSpecialProperties.INSTANCE.getSPECIAL_FQ_NAMES() &&
                    callableMemberDescriptor.valueParameters.isEmpty() ||
                    KotlinBuiltIns.isBuiltIn(callableMemberDescriptor) &&
                    callableMemberDescriptor.overriddenDescriptors.any(::isRelevantCallable))
