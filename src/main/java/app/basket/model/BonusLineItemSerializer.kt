/*
 * Converts BonusLineItem to and from a kotlinx.serialization structure of eight elements: a
 * required Boolean flag at index 0, then seven optional nullable values. Those seven are an Int
 * quantity, a PriceAdjustment delegated to PriceAdjustmentSerializer, and five Float prices.
 * deserialize collects elements in any order into locals, marks each one read in a bitmask, and
 * throws only when the flag is missing. serialize always writes the flag, but writes each optional
 * element only when it is non-null or the format asks for defaults, so null values are normally
 * left out of the output.
 */
@file:OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.basket.model

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.FloatSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object BonusLineItemSerializer : GeneratedSerializer<BonusLineItem> {
    /**
     * Only mockLineItem is added with isOptional = false. Indices 1 to 7 are optional, which lets
     * the decoder accept input where any of them is absent.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "com.dorsazo.bbw.repository.basket.model.BonusLineItem",
            this,
            8
        ).apply {
            addElement("mockLineItem", false)
            addElement("quantity", true)
            addElement("price", true)
            addElement("priceAdjustment", true)
            addElement("priceAfterItemDiscount", true)
            addElement("linePriceAfterOrderDiscount", true)
            addElement("unitPriceAfterOrderDiscount", true)
            addElement("discountUnitPrice", true)
        }

    /**
     * Entries follow element order. The seven optional elements use .nullable wrappers, so they
     * accept an explicit null as well as a value.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            BooleanSerializer,
            IntSerializer.nullable,
            FloatSerializer.nullable,
            PriceAdjustmentSerializer.nullable,
            FloatSerializer.nullable,
            FloatSerializer.nullable,
            FloatSerializer.nullable,
            FloatSerializer.nullable
        )

    /**
     * Locals start as null (or false for the flag) and are filled as elements arrive. An absent
     * optional element reaches the constructor as null, while the initial false for the flag is
     * never used because a missing flag throws.
     */
    override fun deserialize(decoder: Decoder): BonusLineItem {
        var bitMask0: Int
        var mockLineItem = false
        var quantity: Int? = null
        var price: Float? = null
        var priceAdjustment: PriceAdjustment? = null
        var priceAfterItemDiscount: Float? = null
        var linePriceAfterOrderDiscount: Float? = null
        var unitPriceAfterOrderDiscount: Float? = null
        var discountUnitPrice: Float? = null
        val compositeDecoder: CompositeDecoder = decoder.beginStructure(descriptor)
        var decodeElementIndex: Int
        // Bit i marks element i as read, but only bit 0 is checked after the loop.
        bitMask0 = 0
        // Loops until decodeElementIndex returns -1; indices outside 0..7 throw
        // UnknownFieldException.
        while (compositeDecoder.decodeElementIndex(descriptor)
                .also { decodeElementIndex = it } != -1
        ) {
            when (decodeElementIndex) {
                0 -> {
                    mockLineItem = compositeDecoder.decodeBooleanElement(descriptor, 0)
                    bitMask0 = bitMask0 or 0x1
                }
                1 -> {
                    // The current local is passed as previousValue. For a scalar Int, a repeated
                    // key simply leaves the later value.
                    quantity =
                        compositeDecoder.decodeNullableSerializableElement(
                            descriptor,
                            1,
                            IntSerializer,
                            quantity
                        )
                    bitMask0 = bitMask0 or 0x2
                }
                2 -> {
                    price =
                        compositeDecoder.decodeNullableSerializableElement(
                            descriptor,
                            2,
                            FloatSerializer,
                            price
                        )
                    bitMask0 = bitMask0 or 0x4
                }
                3 -> {
                    // PriceAdjustment is decoded by its own serializer. An explicit null here
                    // leaves priceAdjustment null, just like an absent key, though bit 0x8 is
                    // still set.
                    priceAdjustment =
                        compositeDecoder.decodeNullableSerializableElement(
                            descriptor,
                            3,
                            PriceAdjustmentSerializer,
                            priceAdjustment
                        )
                    bitMask0 = bitMask0 or 0x8
                }
                4 -> {
                    priceAfterItemDiscount =
                        compositeDecoder.decodeNullableSerializableElement(
                            descriptor,
                            4,
                            FloatSerializer,
                            priceAfterItemDiscount
                        )
                    bitMask0 = bitMask0 or 0x10
                }
                5 -> {
                    linePriceAfterOrderDiscount =
                        compositeDecoder.decodeNullableSerializableElement(
                            descriptor,
                            5,
                            FloatSerializer,
                            linePriceAfterOrderDiscount
                        )
                    bitMask0 = bitMask0 or 0x20
                }
                6 -> {
                    unitPriceAfterOrderDiscount =
                        compositeDecoder.decodeNullableSerializableElement(
                            descriptor,
                            6,
                            FloatSerializer,
                            unitPriceAfterOrderDiscount
                        )
                    bitMask0 = bitMask0 or 0x40
                }
                7 -> {
                    discountUnitPrice =
                        compositeDecoder.decodeNullableSerializableElement(
                            descriptor,
                            7,
                            FloatSerializer,
                            discountUnitPrice
                        )
                    bitMask0 = bitMask0 or 0x80
                }
                else -> throw UnknownFieldException(decodeElementIndex)
            }
        }
        compositeDecoder.endStructure(descriptor)
        // mockLineItem is the only required element. Input holding just price has mask 0x4 with
        // bit 0 clear, so it throws here naming the serial name; input holding mockLineItem and
        // price has mask 0x5 and passes.
        if (bitMask0 and 1 == 0) throw MissingFieldException("mockLineItem", descriptor.serialName)
        // The constructor receives all eight values positionally, so no default declared on
        // BonusLineItem is applied while decoding. Absent optional elements arrive as null.
        return BonusLineItem(
            mockLineItem,
            quantity,
            price,
            priceAdjustment,
            priceAfterItemDiscount,
            linePriceAfterOrderDiscount,
            unitPriceAfterOrderDiscount,
            discountUnitPrice
        )
    }

    /**
     * Writes elements in index order. mockLineItem is always written, so decoding this output
     * never hits the missing-field check.
     */
    override fun serialize(encoder: Encoder, value: BonusLineItem) {
        val compositeEncoder: CompositeEncoder = encoder.beginStructure(descriptor)
        // output and compositeEncoder are the same encoder under two names; both the checks and
        // endStructure go through it.
        val output = compositeEncoder
        compositeEncoder.encodeBooleanElement(
            descriptor,
            0,
            value.mockLineItem
        )
        val serialDescriptor: SerialDescriptor = descriptor
        // An element is written when it is non-null or when shouldEncodeElementDefault returns
        // true for its index. For example, quantity = null is omitted unless the format requests
        // defaults, in which case an explicit null is written.
        if (output.shouldEncodeElementDefault(serialDescriptor, 1) ||
            value.quantity != null
        ) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor,
                1,
                IntSerializer,
                value.quantity
            )
        }
        val serialDescriptor2: SerialDescriptor = descriptor
        if (output.shouldEncodeElementDefault(serialDescriptor2, 2) ||
            value.price != null
        ) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor,
                2,
                FloatSerializer,
                value.price
            )
        }
        val serialDescriptor3: SerialDescriptor = descriptor
        // The same rule applies to priceAdjustment, whose non-null value is written through
        // PriceAdjustmentSerializer, the serializer also used to decode it.
        if (output.shouldEncodeElementDefault(serialDescriptor3, 3) ||
            value.priceAdjustment != null
        ) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor,
                3,
                PriceAdjustmentSerializer,
                value.priceAdjustment
            )
        }
        val serialDescriptor4: SerialDescriptor = descriptor
        if (output.shouldEncodeElementDefault(serialDescriptor4, 4) ||
            value.priceAfterItemDiscount != null
        ) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor,
                4,
                FloatSerializer,
                value.priceAfterItemDiscount
            )
        }
        val serialDescriptor5: SerialDescriptor = descriptor
        if (output.shouldEncodeElementDefault(serialDescriptor5, 5) ||
            value.linePriceAfterOrderDiscount != null
        ) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor,
                5,
                FloatSerializer,
                value.linePriceAfterOrderDiscount
            )
        }
        val serialDescriptor6: SerialDescriptor = descriptor
        if (output.shouldEncodeElementDefault(serialDescriptor6, 6) ||
            value.unitPriceAfterOrderDiscount != null
        ) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor,
                6,
                FloatSerializer,
                value.unitPriceAfterOrderDiscount
            )
        }
        val serialDescriptor7: SerialDescriptor = descriptor
        // discountUnitPrice, index 7, is the last element and corresponds to bit 0x80 when
        // decoding.
        if (output.shouldEncodeElementDefault(serialDescriptor7, 7) ||
            value.discountUnitPrice != null
        ) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor,
                7,
                FloatSerializer,
                value.discountUnitPrice
            )
        }
        // Closes the structure opened at the start, after the last optional element has been
        // considered.
        output.endStructure(descriptor)
    }

    /**
     * BonusLineItem has no type parameters, so the array is empty.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> =
        EMPTY_SERIALIZER_ARRAY
}
