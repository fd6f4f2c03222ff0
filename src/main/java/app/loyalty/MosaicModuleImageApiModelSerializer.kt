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
 * Reads and writes MosaicModuleImageApiModel as three optional elements. image_cta_link is
 * delegated to ModuleLinkContainerApiModelSerializer, which in turn delegates its link to
 * ModuleLinkApiModelSerializer, so one call here walks two levels of nested objects. The two text
 * elements are plain nullable strings.
 */
@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
object MosaicModuleImageApiModelSerializer : GeneratedSerializer<app.loyalty.MosaicModuleImageApiModel> {
    /**
     * The element order (image_cta_link 0, text_title 1, text_body 2) is the index contract shared
     * with deserialize, serialize and childSerializers.
     */
    override val descriptor: SerialDescriptor = run {
        val serialName: kotlin.String = "com.dorsazo.bbw.repository.module.network.model.response.MosaicModuleImageApiModel"
        val elementsCount: kotlin.Int = 3
        PluginGeneratedSerialDescriptor(serialName = serialName, generatedSerializer = this,
                elementsCount = elementsCount).apply {
            // Optional elements mean input without a CTA link, title or body still decodes, with
            // the missing parts left null.
            addElement(name = "image_cta_link", isOptional = true)
            addElement(name = "text_title", isOptional = true)
            addElement(name = "text_body", isOptional = true)
        }
    }


    override fun deserialize(decoder: Decoder): app.loyalty.MosaicModuleImageApiModel {
        // Records which elements were read: 1 for image_cta_link, 2 for text_title and 4 for
        // text_body. An input with a title and a body but no link ends at 6.
        var flags: kotlin.Int = 0
        var imageCtaLinkValue: app.loyalty.ModuleLinkContainerApiModel? = null
        var textTitleValue: kotlin.String? = null
        var textBodyValue: kotlin.String? = null
        val input: CompositeDecoder = decoder.beginStructure(descriptor = descriptor)
        var loop: kotlin.Boolean = true
        while (loop) {
            // Indices come back in input order, not declaration order, and -1 signals that the
            // object is finished.
            val index: kotlin.Int = input.decodeElementIndex(descriptor = descriptor)
            when (index) {
                -1 -> {
                    loop = false
                }
                0 -> {
                    // Decoding descends into the container, and from there into its link, before
                    // the loop resumes with the next element of this object.
                    imageCtaLinkValue = input.decodeNullableSerializableElement(descriptor = descriptor, index = 0,
                            deserializer = ModuleLinkContainerApiModelSerializer, previousValue = imageCtaLinkValue)
                    flags = flags or 1
                }
                1 -> {
                    // A title given as explicit null still sets bit 2 but leaves textTitleValue
                    // null.
                    textTitleValue = input.decodeNullableSerializableElement(descriptor = descriptor, index = 1,
                            deserializer = StringSerializer, previousValue = textTitleValue)
                    flags = flags or 2
                }
                2 -> {
                    textBodyValue = input.decodeNullableSerializableElement(descriptor = descriptor, index = 2,
                            deserializer = StringSerializer, previousValue = textBodyValue)
                    flags = flags or 4
                }
                else -> throw UnknownFieldException(index)
            }
        }
        // Ends the outer object only after every nested element has been fully read inside the
        // loop.
        input.endStructure(descriptor = descriptor)
        // Properties are assigned after construction through the vars MosaicModuleImageApiModel
        // exposes. A clear bit yields null, so {"text_body":"x"} produces only textBody set, with
        // imageCtaLink and textTitle null.
        val result: app.loyalty.MosaicModuleImageApiModel = app.loyalty.MosaicModuleImageApiModel().apply {
            if (flags and 1 == 0) {
                imageCtaLink = null
            }
            else {
                imageCtaLink = imageCtaLinkValue
            }
            if (flags and 2 == 0) {
                textTitle = null
            }
            else {
                textTitle = textTitleValue
            }
            if (flags and 4 == 0) {
                textBody = null
            }
            else {
                textBody = textBodyValue
            }
        }
        return result
    }


    /**
     * Null properties are skipped unless the format requests defaults, so a model with only a CTA
     * link writes a single image_cta_link key holding the nested container.
     */
    override fun serialize(encoder: Encoder, `value`: app.loyalty.MosaicModuleImageApiModel) {
        val output: CompositeEncoder = encoder.beginStructure(descriptor = descriptor)
        if (output.shouldEncodeElementDefault(descriptor = descriptor, index = 0) || value.imageCtaLink != null) {
            // The container serializer writes its own text, color and link keys, applying the same
            // skip-when-null rule at each level.
            output.encodeNullableSerializableElement(descriptor = descriptor, index = 0,
                    serializer = ModuleLinkContainerApiModelSerializer, value = value.imageCtaLink)
        }
        if (output.shouldEncodeElementDefault(descriptor = descriptor, index = 1) || value.textTitle != null) {
            output.encodeNullableSerializableElement(descriptor = descriptor, index = 1,
                    serializer = StringSerializer, value = value.textTitle)
        }
        if (output.shouldEncodeElementDefault(descriptor = descriptor, index = 2) || value.textBody != null) {
            output.encodeNullableSerializableElement(descriptor = descriptor, index = 2,
                    serializer = StringSerializer, value = value.textBody)
        }
        // This closes the structure opened by beginStructure above.
        output.endStructure(descriptor = descriptor)
    }


    /**
     * The first entry is the nullable container serializer to match the
     * ModuleLinkContainerApiModel? property, and the two string entries follow in descriptor
     * order.
     */
    override fun childSerializers(): kotlin.Array<KSerializer<*>> {
        return arrayOf<KSerializer<*>>(ModuleLinkContainerApiModelSerializer.nullable,
                StringSerializer.nullable,
                StringSerializer.nullable)
    }


    /**
     * MosaicModuleImageApiModel is not generic, so no type parameter serializers exist.
     */
    override fun typeParametersSerializers(): kotlin.Array<KSerializer<*>> {
        return emptyArray()
    }

}
