/*
 * Converts ProductSubMenuPageConfig to and from any kotlinx.serialization format as two required
 * elements: menuTitle at index 0 and details at index 1. The descriptor, childSerializers and the
 * indices used when decoding and encoding must keep this order. Decoding tracks the elements it
 * has seen in a bit mask and rejects input missing either one. Encoding always writes both,
 * because neither element has a default.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package shop

import app.components.ShopProduct
import app.components.ShopProductSerializer
import app.modal.MenuTitle
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException
import kotlinx.serialization.serializer

@OptIn(InternalSerializationApi::class)
object ProductSubMenuPageSerializer : GeneratedSerializer<ProductSubMenuPageConfig> {
    /**
     * The MenuTitle serializer is looked up once, when the object is initialized, and reused for
     * every call.
     */
    private val menuTitleSerializer: KSerializer<MenuTitle> = serializer<MenuTitle>()

    /**
     * Both elements are added as not optional, so the required mask is 3.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "com.dorsazo.bbw.shared.navigation.nativeCommerce.shop.ShopNativeCommerceRootComponent.Config.ProductSubMenuPage",
            this,
            2
        ).apply {
            addElement("menuTitle", false)
            addElement("details", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(menuTitleSerializer, ShopProductSerializer)

    /**
     * Reads elements in the order the decoder gives until DECODE_DONE; an index other than 0 or 1
     * throws UnknownFieldException.
     */
    override fun deserialize(decoder: Decoder): ProductSubMenuPageConfig {
        val composite = decoder.beginStructure(descriptor)
        var menuTitle: MenuTitle? = null
        var decoding = true
        // Bit 1 marks menuTitle and bit 2 marks details.
        var seenMask = 0
        var details: ShopProduct? = null
        while (decoding) {
            when (val index = composite.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> decoding = false
                0 -> {
                    menuTitle = composite.decodeSerializableElement(descriptor, 0, menuTitleSerializer, menuTitle)
                    seenMask = seenMask or 1
                }
                1 -> {
                    details = composite.decodeSerializableElement(descriptor, 1, ShopProductSerializer, details)
                    seenMask = seenMask or 2
                }
                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(descriptor)
        // both elements are required
        if ((seenMask and 3) != 3) {
            // Example: only menuTitle present gives a mask of 1, and 1 and 3 is 1, not 3, so this
            // throws.
            throwMissingFieldException(seenMask, 3, descriptor)
        }
        // Once both bits are set, both variables hold decoded values before the !! is applied.
        return ProductSubMenuPageConfig(menuTitle!!, details!!)
    }

    /**
     * Both elements are written in index order, menuTitle first and then details.
     */
    override fun serialize(encoder: Encoder, value: ProductSubMenuPageConfig) {
        val composite = encoder.beginStructure(descriptor)
        composite.encodeSerializableElement(descriptor, 0, menuTitleSerializer, value.menuTitle)
        composite.encodeSerializableElement(descriptor, 1, ShopProductSerializer, value.details)
        composite.endStructure(descriptor)
    }
}
