/*
 * Reads and writes PlpConfig as a three-element structure: two required strings, uid and
 * categoryId, and an optional isFromSearch flag that defaults to false. The descriptor fixes each
 * element's index and whether it may be omitted. deserialize accepts elements in whatever order
 * the decoder yields them and records which ones arrived in a bit mask. serialize writes them
 * under the same indices. The file-level suppression lets the object use internal serialization
 * helpers such as throwMissingFieldException.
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
object PlpConfigSerializer : GeneratedSerializer<PlpConfig> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.dorsazo.bbw.shared.navigation.nativeCommerce.shop.ShopNativeCommerceRootComponent.Config.PLP",
        this,
        3
    ).apply {
        // The false flag marks uid and categoryId as required, while isFromSearch is optional, so
        // input may leave it out.
        addElement("uid", false)
        addElement("categoryId", false)
        addElement("isFromSearch", true)
    }

    /**
     * The order must match the element indices 0, 1 and 2 declared in the descriptor.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(),
        String.serializer(),
        Boolean.serializer()
    )

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

    override fun deserialize(decoder: Decoder): PlpConfig {
        val input = decoder.beginStructure(descriptor)
        var uid: String? = null
        var categoryId: String? = null
        var isFromSearch = false
        // Bit mask of the elements that were present in the input
        var seen = 0
        var running = true
        
        while (running) {
            // decodeElementIndex returns -1 once no elements remain, which ends the loop.
            when (val index = input.decodeElementIndex(descriptor)) {
                -1 -> running = false
                0 -> {
                    uid = input.decodeStringElement(descriptor, 0)
                    seen = seen or 1
                }
                1 -> {
                    categoryId = input.decodeStringElement(descriptor, 1)
                    seen = seen or 2
                }
                2 -> {
                    isFromSearch = input.decodeBooleanElement(descriptor, 2)
                    seen = seen or 4
                }
                else -> throw UnknownFieldException(index)
            }
        }
        
        input.endStructure(descriptor)
        // Mask 3 covers uid (bit 1) and categoryId (bit 2). For example, seen = 5 (uid and
        // isFromSearch only) gives 5 and 3 = 1, so a missing-field exception for categoryId is
        // thrown.
        if ((seen and 3) != 3) {
            throwMissingFieldException(seen, 3, descriptor)
        }
        // Both values are non-null here because the mask check above throws otherwise.
        return PlpConfig(uid!!, categoryId!!, isFromSearch)
    }

    override fun serialize(encoder: Encoder, value: PlpConfig) {
        val output = encoder.beginStructure(descriptor)
        output.encodeStringElement(descriptor, 0, value.uid)
        output.encodeStringElement(descriptor, 1, value.categoryId)
        // A false flag is omitted unless the format asks for defaults to be encoded.
        if (output.shouldEncodeElementDefault(descriptor, 2) || value.isFromSearch != false) {
            output.encodeBooleanElement(descriptor, 2, value.isFromSearch)
        }
        output.endStructure(descriptor)
    }
}
