/*
 * Encodes and decodes ModalConfig as a structure with one optional string element, id. The id is
 * written only when it differs from its default or when the format asks for defaults to be
 * encoded. When decoding finds no id, the default is filled back in. The descriptor marks the
 * element as optional so that input without it can still be decoded, and childSerializers supplies
 * the string serializer for that one element.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.clearalldata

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
internal object ModalConfigSerializer : GeneratedSerializer<ModalConfig> {

    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.dorsazo.bbw.shared.navigation.testingMenu.modal.ClearAllDataModalComponent.ModalConfig",
        this,
        1
    ).apply {
        addElement("id", true)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer())

    override fun deserialize(decoder: Decoder): ModalConfig {
        val localFoo = descriptor
        val destinationsFoo = decoder.beginStructure(localFoo)
        var filename: String? = null
        // Bit 0 is set once the id element has been read. It is what separates a missing id from a
        // decoded one.
        var seenElements = 0

        // The loop reads elements until the decoder reports DECODE_DONE. An index other than 0
        // throws UnknownFieldException.
        loop@ while (true) {
            when (val element = destinationsFoo.decodeElementIndex(localFoo)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> {
                    filename = destinationsFoo.decodeStringElement(localFoo, element)
                    seenElements = seenElements or 1
                }
                else -> throw UnknownFieldException(element)
            }
        }
        // endStructure runs only after the loop ends normally, so it is skipped when an unknown
        // field throws.
        destinationsFoo.endStructure(localFoo)
        // An input with no id, such as {} in JSON, yields the default id. The non-null assertion
        // is reached only after bit 0 is set, and by then filename has been assigned.
        return ModalConfig(
            if ((seenElements and 1) == 0) {
                "ClearAllDataModalConfigID"
            } else {
                filename!!
            }
        )
    }
    override fun serialize(encoder: Encoder, value: ModalConfig) {
                    val localFoo = descriptor
                    val destinationsFoo = encoder.beginStructure(localFoo)
                    with(destinationsFoo) {
                        // Leaving out a default id still round-trips, because decoding restores
                        // the same default.
                        if (shouldEncodeElementDefault(localFoo, 0) || value.id != "ClearAllDataModalConfigID") {
                            encodeStringElement(localFoo, 0, value.id)
                        }
                    }
                    destinationsFoo.endStructure(localFoo)
                }

}
