/*
 * Encodes and decodes ProductDetailPageConfig as a structure with one required string element,
 * productTitle, under a fixed serial name. The descriptor is built once in the init block and then
 * shared by deserialize, serialize and childSerializers, so element index 0 must stay productTitle
 * in all three. Decoding reads element indices until the decoder reports the end of the structure.
 * It then checks a bit mask, so input that lacks the title fails instead of yielding a config.
 * Encoding writes the title at index 0 inside one begin/end structure pair. The suppression at the
 * top lets the file use kotlinx.serialization's internal classes.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package shop

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object ProductDetailPageConfigSerializer : GeneratedSerializer<ProductDetailPageConfig> {

    override val descriptor: SerialDescriptor

    init {
        // The element count 1 must match the number of addElement calls below.
        val generatedDescriptor = PluginGeneratedSerialDescriptor(
            "com.dorsazo.bbw.shared.navigation.nativeCommerce.shop.ShopNativeCommerceRootComponent.Config.ProductDetailPage",
            this,
            1
        )
        // The false flag marks productTitle as having no default, which makes it required when
        // decoding.
        generatedDescriptor.addElement("productTitle", false)
        descriptor = generatedDescriptor
    }

    override fun deserialize(decoder: Decoder): ProductDetailPageConfig {
        val serialDescriptor = descriptor

        val compositeDecoder = decoder.beginStructure(serialDescriptor)
        var productTitle: String? = null
        var reading = 1
        var seenMask = 0
        while (reading != 0) {
            // decodeElementIndex returns -1 (CompositeDecoder.DECODE_DONE) at the end of the
            // structure; any other index except 0 names an element this descriptor lacks.
            val index = compositeDecoder.decodeElementIndex(serialDescriptor)
            if (index != -1) {
                if (index != 0) throw UnknownFieldException(index)
                productTitle = compositeDecoder.decodeStringElement(serialDescriptor, 0)
                // Bit 0 records that productTitle was read; an absent title throws the missing-field
                // error below.
                seenMask = 1
            } else {
                reading = 0
            }
        }
        compositeDecoder.endStructure(serialDescriptor)


        // With no title read, seenMask is 0 against the required mask 1, so
        // throwMissingFieldException reports productTitle as missing.
        if (seenMask != 1) throwMissingFieldException(seenMask, 1, serialDescriptor)
        // productTitle cannot be null here, because the mask check above has passed.
        return ProductDetailPageConfig(
            productTitle!!,
        )
    }

    override fun serialize(encoder: Encoder, value: ProductDetailPageConfig) {
        val serialDescriptor = descriptor


        val compositeEncoder = encoder.beginStructure(serialDescriptor)
        compositeEncoder.encodeStringElement(serialDescriptor, 0, value.productTitle)
        compositeEncoder.endStructure(serialDescriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = arrayOf()

    /**
     * Gives one serializer per element, in descriptor order, so index 0 gets the String
     * serializer.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(String.serializer())
    }
}
