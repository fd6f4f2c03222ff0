/*
 * Converts ProductListingPageConfig to and from any kotlinx.serialization format as three
 * elements: categoryItemList, productList and title, at indices 0, 1 and 2. The descriptor,
 * childSerializers, deserialize and serialize all rely on that index order, so a change in one
 * must be matched in the others. Decoding records the elements it sees in a bit mask and fails
 * when a required element is absent. An empty productList may be left out when encoding, and
 * decoding turns an absent one back into an empty list.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package shop

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException
import shop.model.SubTab
import shop.model.SubTabSerializer

@OptIn(InternalSerializationApi::class)
object ProductListingPageSerializer : GeneratedSerializer<ProductListingPageConfig> {
    private val categoryItemListSerializer: KSerializer<List<SubTab>> = ListSerializer(SubTabSerializer)
    private val productListSerializer: KSerializer<List<SubTab>> = ListSerializer(SubTabSerializer)

    /**
     * The fixed serial name identifies the structure, passing this ties the descriptor to this
     * serializer, and 3 is the element count.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "com.dorsazo.bbw.shared.navigation.nativeCommerce.shop.ShopNativeCommerceRootComponent.Config.ProductListingPage",
            this,
            3
        ).apply {
            addElement("categoryItemList", false)
            // true marks productList as optional, matching its default in the data class; the
            // other two elements are required.
            addElement("productList", true)
            addElement("title", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(categoryItemListSerializer, productListSerializer, String.serializer())

    /**
     * Elements are read in whatever order the decoder reports them until DECODE_DONE, and any
     * index outside 0..2 throws UnknownFieldException.
     */
    override fun deserialize(decoder: Decoder): ProductListingPageConfig {
        val composite = decoder.beginStructure(descriptor)
        var categoryItemList: List<SubTab>? = null
        var decoding = true
        // Bits 1, 2 and 4 stand for indices 0, 1 and 2; reading only categoryItemList and title
        // leaves the mask at 5.
        var seenMask = 0
        var productList: List<SubTab>? = null
        var title: String? = null
        while (decoding) {
            when (val index = composite.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> decoding = false
                0 -> {
                    categoryItemList = composite.decodeSerializableElement(descriptor, 0, categoryItemListSerializer, categoryItemList)
                    seenMask = seenMask or 1
                }
                1 -> {
                    productList = composite.decodeSerializableElement(descriptor, 1, productListSerializer, productList)
                    seenMask = seenMask or 2
                }
                2 -> {
                    title = composite.decodeStringElement(descriptor, 2)
                    seenMask = seenMask or 4
                }
                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(descriptor)
        // categoryItemList and title are required
        if ((seenMask and 5) != 5) {
            // Example: if title is absent the mask is 3, and 3 and 5 gives 1, so this throws,
            // reporting the missing field.
            throwMissingFieldException(seenMask, 5, descriptor)
        }
        // The check above ensures categoryItemList and title were decoded before their !! runs;
        // productList falls back to an empty list when bit 2 is clear.
        return ProductListingPageConfig(
            categoryItemList = categoryItemList!!,
            productList = if ((seenMask and 2) == 0) emptyList() else productList!!,
            title = title!!,
        )
    }

    /**
     * Elements are written in index order, and productList is written only when the format asks
     * for defaults or the list is not empty.
     */
    override fun serialize(encoder: Encoder, value: ProductListingPageConfig) {
        val composite = encoder.beginStructure(descriptor)
        composite.encodeSerializableElement(descriptor, 0, categoryItemListSerializer, value.categoryItemList)
        // the default empty product list is only written when defaults are encoded
        if (composite.shouldEncodeElementDefault(descriptor, 1) || value.productList != emptyList<SubTab>()) {
            composite.encodeSerializableElement(descriptor, 1, productListSerializer, value.productList)
        }
        composite.encodeStringElement(descriptor, 2, value.title)
        composite.endStructure(descriptor)
    }
}
