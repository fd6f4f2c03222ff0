// The descriptor and string serializer are the library's @PublishedApi internals, as plugin-generated serializers use them.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.loyalty

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

/**
 * Reads and writes ModuleLinkContainerApiModel as a three-element structure whose link element is
 * handed to ModuleLinkApiModelSerializer, so a link object nested inside the container is decoded
 * and encoded recursively.
 */
@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
object ModuleLinkContainerApiModelSerializer : GeneratedSerializer<app.loyalty.ModuleLinkContainerApiModel> {
    /**
     * The positions here (text 0, color 1, link 2) are the indices used by every method below, and
     * childSerializers must list serializers in this same order.
     */
    override val descriptor: SerialDescriptor = run {
        val serialName: kotlin.String = "com.dorsazo.bbw.repository.module.network.model.response.ModuleLinkContainerApiModel"
        val elementsCount: kotlin.Int = 3
        PluginGeneratedSerialDescriptor(serialName = serialName, generatedSerializer = this,
                elementsCount = elementsCount).apply {
            // All three are optional, so an object missing any of text, color or link still
            // decodes and leaves that property null.
            addElement(name = "text", isOptional = true)
            addElement(name = "color", isOptional = true)
            addElement(name = "link", isOptional = true)
        }
    }


    override fun deserialize(decoder: Decoder): app.loyalty.ModuleLinkContainerApiModel {
        // Tracks which elements were present: 1 for text, 2 for color, 4 for link. For example,
        // {"color":"#fff","link":{}} ends with flags 6.
        var flags: kotlin.Int = 0
        var textValue: kotlin.String? = null
        var colorValue: kotlin.String? = null
        var linkValue: app.loyalty.ModuleLinkApiModel? = null
        val input: CompositeDecoder = decoder.beginStructure(descriptor = descriptor)
        var loop: kotlin.Boolean = true
        while (loop) {
            // The loop keeps asking for the next element index in whatever order the input holds
            // them, and stops on -1.
            val index: kotlin.Int = input.decodeElementIndex(descriptor = descriptor)
            when (index) {
                -1 -> {
                    loop = false
                }
                0 -> {
                    textValue = input.decodeNullableSerializableElement(descriptor = descriptor, index = 0,
                            deserializer = StringSerializer, previousValue = textValue)
                    flags = flags or 1
                }
                1 -> {
                    colorValue = input.decodeNullableSerializableElement(descriptor = descriptor, index = 1,
                            deserializer = StringSerializer, previousValue = colorValue)
                    flags = flags or 2
                }
                2 -> {
                    // The nested object runs through ModuleLinkApiModelSerializer's own begin,
                    // loop and end sequence before control returns here; an explicit null leaves
                    // linkValue null.
                    linkValue = input.decodeNullableSerializableElement(descriptor = descriptor, index = 2,
                            deserializer = ModuleLinkApiModelSerializer, previousValue = linkValue)
                    flags = flags or 4
                }
                else -> throw UnknownFieldException(index)
            }
        }
        // This must run after the loop and before building the result, so that the decoder
        // finishes the object it opened.
        input.endStructure(descriptor = descriptor)
        // Any element whose bit is clear is set to null, which matches the constructor defaults;
        // an input of {} therefore yields a container with all three fields null.
        val result: app.loyalty.ModuleLinkContainerApiModel =
                app.loyalty.ModuleLinkContainerApiModel().apply {
            if (flags and 1 == 0) {
                text = null
            }
            else {
                text = textValue
            }
            if (flags and 2 == 0) {
                color = null
            }
            else {
                color = colorValue
            }
            if (flags and 4 == 0) {
                link = null
            }
            else {
                link = linkValue
            }
        }
        return result
    }


    /**
     * Each property is written only if it is non-null or the format wants defaults encoded, so a
     * container with only text set becomes a single-key object under default Json settings.
     */
    override fun serialize(encoder: Encoder, `value`: app.loyalty.ModuleLinkContainerApiModel) {
        val output: CompositeEncoder = encoder.beginStructure(descriptor = descriptor)
        if (output.shouldEncodeElementDefault(descriptor = descriptor, index = 0) || value.text != null) {
            output.encodeNullableSerializableElement(descriptor = descriptor, index = 0,
                    serializer = StringSerializer, value = value.text)
        }
        if (output.shouldEncodeElementDefault(descriptor = descriptor, index = 1) || value.color != null) {
            output.encodeNullableSerializableElement(descriptor = descriptor, index = 1,
                    serializer = StringSerializer, value = value.color)
        }
        if (output.shouldEncodeElementDefault(descriptor = descriptor, index = 2) || value.link != null) {
            // A non-null link is written as a nested object by the link serializer, in the same
            // slot the decoder reads it from.
            output.encodeNullableSerializableElement(descriptor = descriptor, index = 2,
                    serializer = ModuleLinkApiModelSerializer, value = value.link)
        }
        output.endStructure(descriptor = descriptor)
    }


    /**
     * Index 2 wraps the link serializer as nullable because the link property is
     * ModuleLinkApiModel?; the order must stay text, color, link.
     */
    override fun childSerializers(): kotlin.Array<KSerializer<*>> {
        return arrayOf<KSerializer<*>>(StringSerializer.nullable,
                StringSerializer.nullable,
                ModuleLinkApiModelSerializer.nullable)
    }


    /**
     * The container takes no type parameters, so the array is empty.
     */
    override fun typeParametersSerializers(): kotlin.Array<KSerializer<*>> {
        return emptyArray()
    }

}
