@file:OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.checkout2

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import serialization.lazy.CheckoutPageType

/**
 * The serializer of the Java step [ShippingMethod] (its one field, the page type), as the plugin
 * writes one for a Kotlin step; [ShippingMethodSerializerProvider] hands it out.
 */
object ShippingMethodSerializer : GeneratedSerializer<ShippingMethod> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.dorsazo.bbw.shared.navigation.nativeCommerce.checkout.CheckoutRootComponent.Config.ShippingMethod", this, 1,
    ).apply { addElement("pageType", false) }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(ShippingMethod.childSerializers[0])

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): ShippingMethod {
        val composite = decoder.beginStructure(descriptor)
        var seen = 0
        var pageType: CheckoutPageType? = null
        while (true) {
            when (val index = composite.decodeElementIndex(descriptor)) {
                -1 -> break
                0 -> {
                    pageType = composite.decodeSerializableElement(descriptor, 0, ShippingMethod.childSerializers[0] as KSerializer<CheckoutPageType>, pageType)
                    seen = seen or 1
                }
                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(descriptor)
        return ShippingMethod(seen, pageType)
    }

    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: ShippingMethod) {
        val composite = encoder.beginStructure(descriptor)
        composite.encodeSerializableElement(descriptor, 0, ShippingMethod.childSerializers[0] as KSerializer<CheckoutPageType>, value.pageType)
        composite.endStructure(descriptor)
    }
}
