/*
 * Serializes LocationServicesModalConfig by hand with one optional element, id, so the default id
 * can be left out of the output and restored on reading. Encoding and decoding agree on this: an
 * absent id decodes back to DEFAULT_ID, so a config written either way reads back equal.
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
object LocationServicesModalConfigSerializer : GeneratedSerializer<LocationServicesModalConfig> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        serialName = "com.dorsazo.bbw.shared.navigation.modal.LocationServicesComponent.ModalConfig",
        generatedSerializer = this,
        elementsCount = 1,
    )
        .apply {
            // Marking the element optional lets decoding finish without it instead of failing.
            addElement("id", isOptional = true)
        }

    override fun deserialize(decoder: Decoder): LocationServicesModalConfig {
        val composite = decoder.beginStructure(descriptor)
        var id: String? = null

        var shouldDecode = true
        while(shouldDecode) {
            when(val i = composite.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> shouldDecode = false
                0 -> id = composite.decodeStringElement(descriptor, 0)
                else -> throw UnknownFieldException(i)
            }
        }
        composite.endStructure(descriptor)

        // A missing element leaves id null. For example, an empty object decodes to a modalId
        // equal to DEFAULT_ID.
        return LocationServicesModalConfig(
            modalId = id ?: LocationServicesModalConfig.DEFAULT_ID,
        )
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(),
    )

    override fun serialize(encoder: Encoder, value: LocationServicesModalConfig) {
        val composite = encoder.beginStructure(descriptor)

        // Writes the id when the format is set to encode defaults or when the id differs from
        // DEFAULT_ID. Otherwise the structure is written empty.
        if (composite.shouldEncodeElementDefault(descriptor, 0) || value.modalId != LocationServicesModalConfig.DEFAULT_ID) {
            composite.encodeStringElement(descriptor, 0, value.modalId)
        }

        composite.endStructure(descriptor)
    }
}
