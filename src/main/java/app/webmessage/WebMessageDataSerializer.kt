/*
 * Converts WebMessageData to and from a structure with one optional, nullable element, pageId at
 * index 0. Because no element is required, decoding keeps no seen-field bits, and an empty
 * structure yields WebMessageData(null). Encoding leaves pageId out when it is null, unless the
 * format asks for default values.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.webmessage

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object WebMessageDataSerializer : GeneratedSerializer<WebMessageData> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.dorsazo.bbw.shared.navigation.components.webView.webMessage.WebMessageData",
        this,
        1
    ).apply {
        // Optional (true), so formats accept input without this key.
        addElement("pageId", true)
    }

    override fun deserialize(decoder: Decoder): WebMessageData {
        val compositeDecoder = decoder.beginStructure(descriptor)
        var pageId: String? = null
        var decoding = true

        while (decoding) {
            when (val elementIndex = compositeDecoder.decodeElementIndex(descriptor)) {
                -1 -> decoding = false
                0 -> {
                    // The nullable path accepts an explicit null as well as a string.
                    pageId = compositeDecoder.decodeNullableSerializableElement(
                        descriptor, 0, String.serializer(), pageId
                    )
                }

                else -> throw SerializationException("An unknown field for index $elementIndex")
            }
        }
        compositeDecoder.endStructure(descriptor)
        // Absent and explicit null both give a null pageId.
        return WebMessageData(pageId)
    }

    override fun serialize(encoder: Encoder, value: WebMessageData) {
        val compositeEncoder = encoder.beginStructure(descriptor)
        // Writes pageId when the format wants defaults encoded or the value is non-null; e.g. Json
        // with default settings turns WebMessageData(null) into an empty object.
        if (compositeEncoder.shouldEncodeElementDefault(
                descriptor,
                0
            ) || value.`pageId` != null
        ) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor, 0, String.serializer(), value.`pageId`
            )
        }
        compositeEncoder.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return emptyArray()
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // The nullable wrapper matches element 0, which may hold null.
        return arrayOf(String.serializer().nullable)
    }
}
