/*
 * Reads and writes SlasProductImageApiModel as a two-element structure: index 0 holds alt, and
 * index 1 holds disBaseLink under the key link. Null fields are skipped on encode unless the
 * format asks for defaults. Both elements are optional on decode, and any other index raises
 * UnknownFieldException. The element order in the descriptor fixes the indices that serialize,
 * deserialize and childSerializers use.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.model.serializers2

import app.support.MediaSerializers
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder.Companion.DECODE_DONE
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object SlasProductImageApiModelSerializer: GeneratedSerializer<SlasProductImageApiModel> {
    override fun serialize(encoder: Encoder, value: SlasProductImageApiModel) {
        val composite = encoder.beginStructure(descriptor)
        if(composite.shouldEncodeElementDefault(descriptor, 0) || value.alt != null) composite.encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.alt)
        // disBaseLink is written at index 1, which the descriptor names link, matching the model's
        // @SerialName.
        if(composite.shouldEncodeElementDefault(descriptor, 1) || value.disBaseLink != null) composite.encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.disBaseLink)
        composite.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): SlasProductImageApiModel {
        var alt: String? = null
        var link: String? = null
        val composite = decoder.beginStructure(descriptor)
        var init = true
        // One bit per element index that was read
        var read = 0
        while (init) {
            when (val j = composite.decodeElementIndex(descriptor)) {
                DECODE_DONE -> init = false
                0 -> {
                    alt = composite.decodeNullableSerializableElement(descriptor, j, String.serializer(), alt)
                    read = read or 1
                }
                1 -> {
                    // The local is named after the key, link, and is stored back into disBaseLink
                    // below.
                    link = composite.decodeNullableSerializableElement(descriptor, j, String.serializer(), link)
                    read = read or 2
                }
                else -> throw UnknownFieldException(j)
            }
        }
        composite.endStructure(descriptor)
        val model = SlasProductImageApiModel()
        // With only alt present, read is 1, so alt is kept and disBaseLink stays null.
        model.alt = alt.takeIf { read and 1 != 0 }
        model.disBaseLink = link.takeIf { read and 2 != 0 }
        return model
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(),
        String.serializer()
    ).map(MediaSerializers::asNullable).toTypedArray()

    override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY

    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.dorsazo.bbw.repository.loveItList.network.model.response.product.SlasProductImageApiModel",
        this,
        2
    ).apply {
        addElement("alt", true)
        // Both elements are optional, so an empty structure decodes to a model with both fields
        // null.
        addElement("link", true)
    }
}
