package app.basket.request

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder

/** Whether this output writes optional elements that hold their default (the format's encodeDefaults). */
internal fun CompositeEncoder.B(descriptor: SerialDescriptor): Boolean = shouldEncodeElementDefault(descriptor, 0)

/** Writes the int element at [index]. */
internal fun CompositeEncoder.v(index: Int, value: Int, descriptor: SerialDescriptor): Unit =
    encodeIntElement(descriptor, index, value)

/** Writes the nullable element at [index] with [serializer]. */
internal fun <T : Any> CompositeEncoder.i(descriptor: SerialDescriptor, index: Int, serializer: SerializationStrategy<T>, value: T?): Unit =
    encodeNullableSerializableElement(descriptor, index, serializer, value)

/** Reads the nullable element at [index] with [deserializer]; [previous] is the value read before, if any. */
internal fun <T : Any> CompositeDecoder.g(descriptor: SerialDescriptor, index: Int, deserializer: DeserializationStrategy<T>, previous: T?): T? =
    decodeNullableSerializableElement(descriptor, index, deserializer, previous)
