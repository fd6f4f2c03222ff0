package app.util

import kotlin.reflect.jvm.internal.impl.descriptors.CallableDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ValueParameterDescriptor

/** Library members under the coded names this package's compiled helpers call them by. */

/** A callable's value parameters (kotlin-reflect's `valueParameters`). */
internal fun CallableDescriptor.O(): List<ValueParameterDescriptor> = valueParameters

/** The members a callable overrides (kotlin-reflect's `overriddenDescriptors`). */
internal fun CallableMemberDescriptor.k(): Collection<CallableMemberDescriptor> = overriddenDescriptors

/** A Ktor string map's entries, each name with its values. */
internal fun io.ktor.util.StringValues.f(): Set<Map.Entry<String, List<String>>> = entries()
