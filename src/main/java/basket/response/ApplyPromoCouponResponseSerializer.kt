/*
 * Converts ApplyPromoCouponResponse to and from any kotlinx.serialization format through a
 * four-element descriptor whose indexes 0 to 3 line up with basketId, couponItems,
 * orderPriceAdjustments and productItems. Decoding reads elements in whatever order the decoder
 * reports them and records each arrival in a bit mask. That mask goes to the class's internal
 * constructor. Encoding always writes basketId, and writes the lists only when they are non-null
 * or the format asks for defaults. The suppressions let the file reference internal library
 * classes such as PluginGeneratedSerialDescriptor.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package basket.response

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object ApplyPromoCouponResponseSerializer : GeneratedSerializer<ApplyPromoCouponResponse> {
    /**
     * The order of elements fixes the indexes used by childSerializers, deserialize and serialize,
     * so any reordering must be mirrored in all three. The boolean marks whether the element may
     * be absent, and only basketId is required.
     */
    override val descriptor: SerialDescriptor = object : PluginGeneratedSerialDescriptor("com.dorsazo.bbw.repository.basket.network.model.response.ApplyPromoCouponResponse", this, 4) {
        init {
            addElement("basketId", false)
            addElement("couponItems", true)
            addElement("orderPriceAdjustments", true)
            addElement("productItems", true)
        }
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(String.serializer(), ListSerializer(CouponItem.serializer()).nullable, ListSerializer(PriceAdjustment.serializer()).nullable, ListSerializer(ProductItem.serializer()).nullable)
    }

    override fun deserialize(decoder: Decoder): ApplyPromoCouponResponse {
        val dec = decoder.beginStructure(descriptor)
        // bit i is set once element i has been read
        var bitMask0 = 0
        // Locals start null, so an element the input never mentions stays null; basketId is
        // checked only after the loop.
        var local0: String? = null
        var local1: List<CouponItem>? = null
        var local2: List<PriceAdjustment>? = null
        var local3: List<ProductItem>? = null
        var loop = true

        while(loop) {
            when(val i = dec.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE ->
                    loop = false
                0 -> {
                    local0 = dec.decodeStringElement(descriptor, i)
                    bitMask0 = bitMask0 or (1 shl 0)
                }
                1 -> {
                    // The current value is passed as the previous one, and the bit simply stays
                    // set if the element repeats.
                    local1 = dec.decodeNullableSerializableElement(descriptor, i, ListSerializer(CouponItem.serializer()), local1)
                    bitMask0 = bitMask0 or (1 shl 1)
                }
                2 -> {
                    local2 = dec.decodeNullableSerializableElement(descriptor, i, ListSerializer(PriceAdjustment.serializer()), local2)
                    bitMask0 = bitMask0 or (1 shl 2)
                }
                3 -> {
                    local3 = dec.decodeNullableSerializableElement(descriptor, i, ListSerializer(ProductItem.serializer()), local3)
                    bitMask0 = bitMask0 or (1 shl 3)
                }
                else -> throw UnknownFieldException(i)
            }
        }

        dec.endStructure(descriptor)
        // Example: input with only basketId and productItems sets bits 0 and 3, giving mask 9. The
        // constructor keeps productItems because 0x8 is set and nulls couponItems because 0x2 is
        // clear. With basketId missing, local0 is still null and !! throws NullPointerException.
        return ApplyPromoCouponResponse(bitMask0, local0!!, local1, local2, local3)
    }

    override fun serialize(encoder: Encoder, obj: ApplyPromoCouponResponse) {
        val output = encoder.beginStructure(descriptor)
        output.encodeStringElement(descriptor, 0, obj.basketId)
        // A null list is skipped unless the format encodes defaults, so its key is absent from the
        // output and decodes back to null with its bit clear.
        if (output.shouldEncodeElementDefault(descriptor, 1) || obj.couponItems != null) output.encodeNullableSerializableElement(descriptor, 1, ListSerializer(CouponItem.serializer()), obj.couponItems)
        if (output.shouldEncodeElementDefault(descriptor, 2) || obj.orderPriceAdjustments != null) output.encodeNullableSerializableElement(descriptor, 2, ListSerializer(PriceAdjustment.serializer()), obj.orderPriceAdjustments)
        if (output.shouldEncodeElementDefault(descriptor, 3) || obj.productItems != null) output.encodeNullableSerializableElement(descriptor, 3, ListSerializer(ProductItem.serializer()), obj.productItems)
        output.endStructure(descriptor)
    }

    /**
     * Empty because the response type has no type parameters.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return emptyArray()
    }
}
