/*
 * Converts a birthday value with two integer elements, day and month, to and from any
 * kotlinx.serialization format. The descriptor fixes element names and indices. Deserialize reads
 * elements in whatever order the decoder yields them and records each one seen in a bitmask.
 * Serialize always writes both elements in index order. Both elements are required, so input
 * missing either one fails instead of yielding zero.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)

package birthday

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

public object BirthdayApiModelSerializer : GeneratedSerializer<BirthdayApiModel> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.dorsazo.bbw.repository.member.network.model.response.BirthdayApiModel", this, 2).apply {
            // The false argument marks the element as required. Indices 0 and 1 must match the
            // ones used in deserialize, serialize and childSerializers.
            addElement("day", false)
            addElement("month", false)
        }

    override fun deserialize(decoder: Decoder): BirthdayApiModel {
        val c: CompositeDecoder = decoder.beginStructure(descriptor)
        var decoding = true
        var day = 0
        var month = 0
        // one bit per field that was present in the input
        var flags = 0
        loop@ while (decoding) {
            // Any index other than 0, 1 or DECODE_DONE throws UnknownFieldException. A repeated
            // key overwrites the earlier value in the local.
            when (val index = c.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> decoding = false
                0 -> {
                    day = c.decodeIntElement(descriptor, 0)
                    flags = flags or 1
                }
                1 -> {
                    month = c.decodeIntElement(descriptor, 1)
                    flags = flags or 2
                }
                else -> throw UnknownFieldException(index)
            }
        }
        c.endStructure(descriptor)
        // Mask 3 covers both bits. With only day present, flags is 1, and 1 and 3 is 1, not 3, so
        // the call throws and reports the element whose bit is absent.
        if (3 != (flags and 3)) {
            throwMissingFieldException(flags, 3, descriptor)
        }
        return BirthdayApiModel().also { serializable ->
            serializable.day = day
            serializable.month = month
        }
    }
    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
    /**
     * Order matches the descriptor indices, and both elements use the built-in Int serializer.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(Int.serializer(), Int.serializer())
    override fun serialize(encoder: Encoder, value: BirthdayApiModel) {
        val c: CompositeEncoder = encoder.beginStructure(descriptor)
        c.encodeIntElement(descriptor, 0, value.day)
        c.encodeIntElement(descriptor, 1, value.month)
        c.endStructure(descriptor)
    }
}
