/*
 * Implements kotlinx serialization for ModalConfig3 as a structure with one required string
 * element at index 0. deserialize walks the element indices and records in a bit mask whether
 * index 0 arrived. It then passes the mask and the value to ModalConfig3's checking constructor,
 * which rejects a missing url.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.modal

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object ModalConfigSerializer : GeneratedSerializer<ModalConfig3> {

    /**
     * The serial name is passed as given and does not follow the Kotlin class name; the element
     * count 1 must match the single addElement below.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.dorsazo.bbw.shared.navigation.modal.LeavingAppModalComponent.ModalConfig",
        ModalConfigSerializer,
        1,
    ).apply {
        // false marks url as not optional, so the descriptor reports it as required.
        addElement("url", false)
    }

    override fun deserialize(decoder: Decoder): ModalConfig3 {
        val descriptor = descriptor
        var s0: String? = null
        var i0 = 0
        val struct = decoder.beginStructure(descriptor)
        var loop = true
        while (loop) {
            val i = struct.decodeElementIndex(descriptor)
            loop = when (i) {
                CompositeDecoder.DECODE_DONE -> {
                    false
                }
                // A repeated url key overwrites s0, so the last value wins; i0 records that index
                // 0 was seen.
                0 -> {
                    val s = struct.decodeStringElement(descriptor, 0)
                    s0 = s
                    i0 = 1
                    true
                }
                else -> throw UnknownFieldException(i)
            }
        }

        struct.endStructure(descriptor)
        // With no url element, i0 stays 0 and the constructor throws a missing-field exception.
        return ModalConfig3(i0, s0)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return emptyArray()
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(String.serializer())
    }

    override fun serialize(encoder: Encoder, value: ModalConfig3) {
        val descriptor = descriptor

        encoder.beginStructure(descriptor).apply {
            encodeStringElement(descriptor, 0, value.url)
        }.endStructure(descriptor)
    }
}
