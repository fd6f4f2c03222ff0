/*
 * Converts PriceAdjustment to and from any kotlinx.serialization format through a six-element
 * descriptor whose indexes 0 to 5 follow the constructor's property order. Three wire keys carry a
 * c_ prefix that the property names lack. Input must therefore use c_calloutMessage,
 * c_showItemName and c_promotionDetails for those values to be filled. Every element is optional
 * and nullable: decoding records arrivals in a bit mask passed to the internal constructor, and
 * encoding skips nulls unless the format encodes defaults. The suppressions permit references to
 * internal library classes.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package basket.response

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object PriceAdjustmentSerializer : GeneratedSerializer<PriceAdjustment> {
    /**
     * Formats match on these keys, not on property names. Renaming a property leaves its key
     * unchanged, while editing a key here changes which input field fills that index.
     */
    override val descriptor: SerialDescriptor = object : PluginGeneratedSerialDescriptor("com.dorsazo.bbw.repository.basket.network.model.response.PriceAdjustment", this, 6) {
        init {
            addElement("c_calloutMessage", true)
            addElement("couponCode", true)
            addElement("price", true)
            addElement("itemText", true)
            addElement("c_showItemName", true)
            addElement("c_promotionDetails", true)
        }
    }

    /**
     * Serializers are listed in index order and must stay aligned with the descriptor and with the
     * when branches in deserialize.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(String.serializer().nullable, String.serializer().nullable, Float.serializer().nullable, String.serializer().nullable, Boolean.serializer().nullable, String.serializer().nullable)
    }

    override fun deserialize(decoder: Decoder): PriceAdjustment {
        val dec = decoder.beginStructure(descriptor)
        // bit i is set once element i has been read
        var bitMask0 = 0
        var local0: String? = null
        var local1: String? = null
        var local2: Float? = null
        var local3: String? = null
        var local4: Boolean? = null
        var local5: String? = null
        var loop = true

        while(loop) {
            // An index with no branch throws UnknownFieldException; whether unknown keys reach
            // this point at all depends on the decoder's own settings.
            when(val i = dec.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE ->
                    loop = false
                0 -> {
                    local0 = dec.decodeNullableSerializableElement(descriptor, i, String.serializer(), local0)
                    bitMask0 = bitMask0 or (1 shl 0)
                }
                1 -> {
                    local1 = dec.decodeNullableSerializableElement(descriptor, i, String.serializer(), local1)
                    bitMask0 = bitMask0 or (1 shl 1)
                }
                2 -> {
                    // An explicit null for price decodes as null but still sets bit 2, so a price
                    // that is present but null and a price that is absent both end up null.
                    local2 = dec.decodeNullableSerializableElement(descriptor, i, Float.serializer(), local2)
                    bitMask0 = bitMask0 or (1 shl 2)
                }
                3 -> {
                    local3 = dec.decodeNullableSerializableElement(descriptor, i, String.serializer(), local3)
                    bitMask0 = bitMask0 or (1 shl 3)
                }
                4 -> {
                    local4 = dec.decodeNullableSerializableElement(descriptor, i, Boolean.serializer(), local4)
                    bitMask0 = bitMask0 or (1 shl 4)
                }
                5 -> {
                    local5 = dec.decodeNullableSerializableElement(descriptor, i, String.serializer(), local5)
                    bitMask0 = bitMask0 or (1 shl 5)
                }
                else -> throw UnknownFieldException(i)
            }
        }

        dec.endStructure(descriptor)
        // No element is required, so an empty object gives mask 0 and every property null.
        // Example: input with couponCode and price sets bits 1 and 2, giving mask 6. The
        // constructor keeps those two values and nulls the other four because 0x1, 0x8, 0x10 and
        // 0x20 are clear.
        return PriceAdjustment(bitMask0, local0, local1, local2, local3, local4, local5)
    }

    override fun serialize(encoder: Encoder, obj: PriceAdjustment) {
        val output = encoder.beginStructure(descriptor)
        // Each element follows the same rule: it is written when non-null, or when the format
        // encodes defaults, in which case a null is written explicitly.
        if (output.shouldEncodeElementDefault(descriptor, 0) || obj.calloutMessage != null) output.encodeNullableSerializableElement(descriptor, 0, String.serializer(), obj.calloutMessage)
        if (output.shouldEncodeElementDefault(descriptor, 1) || obj.couponCode != null) output.encodeNullableSerializableElement(descriptor, 1, String.serializer(), obj.couponCode)
        if (output.shouldEncodeElementDefault(descriptor, 2) || obj.price != null) output.encodeNullableSerializableElement(descriptor, 2, Float.serializer(), obj.price)
        if (output.shouldEncodeElementDefault(descriptor, 3) || obj.itemText != null) output.encodeNullableSerializableElement(descriptor, 3, String.serializer(), obj.itemText)
        if (output.shouldEncodeElementDefault(descriptor, 4) || obj.showItemName != null) output.encodeNullableSerializableElement(descriptor, 4, Boolean.serializer(), obj.showItemName)
        if (output.shouldEncodeElementDefault(descriptor, 5) || obj.promotionDetails != null) output.encodeNullableSerializableElement(descriptor, 5, String.serializer(), obj.promotionDetails)
        output.endStructure(descriptor)
    }

    /**
     * Empty because PriceAdjustment has no type parameters.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return emptyArray()
    }
}
