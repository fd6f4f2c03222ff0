/*
 * Converts WebMessage to and from a structure with two optional, nullable elements. Index 0 is
 * link, handled by WebMessageLink.serializer(), and index 1 is data, handled by
 * WebMessageDataSerializer. Decoding assigns whichever elements appear and leaves the rest null,
 * so no required-field check is needed. Encoding writes each element only when it is non-null or
 * the format asks for defaults, so null fields usually disappear from the output.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.webmessage

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object WebMessageSerializer : GeneratedSerializer<WebMessage> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.dorsazo.bbw.shared.navigation.components.webView.webMessage.WebMessage",
        this,
        2
    ).apply {
        // Both elements are optional, matching the null defaults in WebMessage.
        addElement("link", true)
        addElement("data", true)
    }

    override fun deserialize(decoder: Decoder): WebMessage {
        val compositeDecoder = decoder.beginStructure(descriptor)
        var link: WebMessageLink? = null
        var data: WebMessageData? = null
        var decoding = true

        while (decoding) {
            when (val elementIndex = compositeDecoder.decodeElementIndex(descriptor)) {
                -1 -> decoding = false

                0 -> {
                    // The result is assigned, so when a key repeats, the last decoded value is
                    // kept.
                    link = compositeDecoder.decodeNullableSerializableElement(
                        descriptor, 0, WebMessageLink.serializer(), link
                    )
                }

                1 -> {
                    data = compositeDecoder.decodeNullableSerializableElement(
                        descriptor, 1, WebMessageDataSerializer, data
                    )
                }

                else -> throw SerializationException("An unknown field for index $elementIndex")
            }
        }
        compositeDecoder.endStructure(descriptor)
        // Absent keys leave link and data null, as the constructor defaults do.
        return WebMessage(link, data)
    }

    override fun serialize(encoder: Encoder, value: WebMessage) {
        val compositeEncoder = encoder.beginStructure(descriptor)
        // Skipped when link is null and the format does not encode defaults; otherwise it is
        // written, and a null link appears explicitly in the output.
        if (compositeEncoder.shouldEncodeElementDefault(
                descriptor,
                0
            ) || value.`link` != null
        ) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor,
                0,
                WebMessageLink.serializer(),
                value.`link`
            )
        }
        if (compositeEncoder.shouldEncodeElementDefault(
                descriptor,
                1
            ) || value.`data` != null
        ) {
            // The same rule applies to data, which WebMessageDataSerializer writes as a nested
            // structure.
            compositeEncoder.encodeNullableSerializableElement(
                descriptor,
                1,
                WebMessageDataSerializer,
                value.`data`
            )
        }
        compositeEncoder.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return emptyArray()
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // The nullable wrappers match the nullable elements; order follows indices 0 and 1.
        return arrayOf<KSerializer<*>>(
            WebMessageLink.serializer().nullable,
            WebMessageDataSerializer.nullable
        )
    }
}
