package app.auth.model2

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder

/** Whether this output writes optional elements that hold their default (the format's encodeDefaults). */
internal fun CompositeEncoder.B(descriptor: SerialDescriptor): Boolean = shouldEncodeElementDefault(descriptor, 0)
