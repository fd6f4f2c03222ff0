package app.basket.request

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder

/** Whether this output writes optional elements that hold their default (the format's encodeDefaults). */
internal fun CompositeEncoder.B(descriptor: SerialDescriptor): Boolean = shouldEncodeElementDefault(descriptor, 0)

/** Writes the int element at [index]. */
internal fun CompositeEncoder.v(index: Int, value: Int, descriptor: SerialDescriptor): Unit =
    encodeIntElement(descriptor, index, value)
