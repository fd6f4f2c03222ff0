/*
 * kotlinx.serialization serializer for the category detail config, which has a single required
 * string element named title. deserialize reads elements until the decoder returns -1 and keeps
 * the last title it saw. If no title came, it fails through throwMissingFieldException. serialize
 * always writes the title as element 0, so its output decodes through the same descriptor.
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
object ShopCategoryDetailSerializer : GeneratedSerializer<ShopCategoryDetailConfig> {
    /**
     * Formats use this serial name to identify the class, so encoder and decoder must agree on it.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "com.dorsazo.bbw.shared.navigation.nativeCommerce.shop.ShopNativeCommerceRootComponent.Config.ShopCategoryDetail",
            this,
            1,
        ).apply {
            // false marks title as required, which the missing-field check in deserialize
            // enforces.
            addElement("title", false)
        }

    /**
     * Must match the string handling used in serialize and deserialize.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer())

    override fun deserialize(decoder: Decoder): ShopCategoryDetailConfig {
        val descriptor = descriptor
        val decoder = decoder.beginStructure(descriptor)
        var seen = 0
        var flag2 = true
        var field: String? = null
        do {
            // -1 means every element has been read; 0 is the only known index.
            val index = decoder.decodeElementIndex(descriptor)
            if (index == -1) {
                flag2 = false
            } else if (index == 0) {
                // A repeated title overwrites the earlier one, so the last value wins.
                field = decoder.decodeStringElement(descriptor, 0)
                // Setting bit 0 by plain assignment is enough because there is only one element.
                seen = 1
            } else {
                throw UnknownFieldException(index)
            }
        } while (flag2)
        decoder.endStructure(descriptor)
        // The title is required, so a missing one fails the same way as a generated serializer.
        if ((seen and 1) != 1) {
            throwMissingFieldException(seen, 1, descriptor)
        }
        // Reached only when seen is 1, so field holds a decoded string.
        return ShopCategoryDetailConfig(title = field!!)
    }

    override fun serialize(
        encoder: Encoder,
        obj: ShopCategoryDetailConfig,
    ) {
        val descriptor = descriptor
        val encoder2 = encoder.beginStructure(descriptor)
        // encodeStringElement pairs with decodeStringElement in deserialize.
        encoder2.encodeStringElement(descriptor, 0, obj.title)
        encoder2.endStructure(descriptor)
    }

    /**
     * There are no type parameters, so this returns an empty array.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
