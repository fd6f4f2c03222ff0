/*
 * Reads and writes PriceAdjustment as six nullable elements through the composite encoder and
 * decoder of kotlinx.serialization. price (index 2) and showItemName (index 4) have no defaults
 * and must appear as keys, though null values are accepted; the other four are optional and
 * default to null. Decoding sets one bit per key seen, then checks the required bits after closing
 * the structure. Encoding always writes the two required elements and writes each optional one
 * only when non-null or when the format asks for defaults. Indices in every method follow the
 * addElement order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.basket.model

import app.support.MediaSerializers
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder.Companion.DECODE_DONE
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.FloatSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.throwMissingFieldException

object PriceAdjustmentSerializer : GeneratedSerializer<PriceAdjustment> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.dorsazo.bbw.repository.basket.model.PriceAdjustment",
        this,
        6
    ).apply {
        // Optional flags follow the data class: true exactly for the four fields with a null
        // default.
        addElement("calloutMessage", true)
        addElement("couponCode", true)
        addElement("price", false)
        addElement("itemText", true)
        addElement("showItemName", false)
        addElement("promotionDetails", true)
    }

    override fun deserialize(decoder: Decoder): PriceAdjustment {
        val descriptor: SerialDescriptor = descriptor
        val inputClass = decoder.beginStructure(descriptor)
        var seenFields = 0
        // All start at null, which is the default for every optional field, so an absent optional
        // key yields null; price and showItemName also start null but are guarded by the
        // required-field check.
        var calloutMessage: String? = null
        var couponCode: String? = null
        var price: Float? = null
        var itemText: String? = null
        var showItemName: Boolean? = null
        var promotionDetails: String? = null
        var notDone = true
        while (notDone) {
            val elementIndex = inputClass.decodeElementIndex(descriptor)
            when (elementIndex) {
                0 -> {
                    calloutMessage = inputClass.decodeNullableSerializableElement(
                        descriptor,
                        0, StringSerializer, calloutMessage
                    )
                    seenFields = seenFields or 1
                }
                1 -> {
                    couponCode = inputClass.decodeNullableSerializableElement(
                        descriptor,
                        1, StringSerializer, couponCode
                    )
                    seenFields = seenFields or 2
                }
                2 -> {
                    // Bit 0x04 set here, together with bit 0x10 from index 4, forms the required
                    // mask; a null value still counts as present.
                    price = inputClass.decodeNullableSerializableElement(
                        descriptor,
                        2, FloatSerializer, price
                    )
                    seenFields = seenFields or 4
                }
                3 -> {
                    itemText = inputClass.decodeNullableSerializableElement(
                        descriptor,
                        3, StringSerializer, itemText
                    )
                    seenFields = seenFields or 8
                }
                4 -> {
                    showItemName = inputClass.decodeNullableSerializableElement(
                        descriptor,
                        4, BooleanSerializer, showItemName
                    )
                    seenFields = seenFields or 0x10
                }
                5 -> {
                    promotionDetails = inputClass.decodeNullableSerializableElement(
                        descriptor,
                        5, StringSerializer, promotionDetails
                    )
                    seenFields = seenFields or 0x20
                }
                DECODE_DONE -> {
                    notDone = false
                }
                else -> throw UnknownFieldException(elementIndex)
            }
        }
        inputClass.endStructure(descriptor)
        // price and showItemName are required
        if ((seenFields and 0x14) != 0x14) {
            // Mask 0x14 is 0x04 for price plus 0x10 for showItemName; input with only price and
            // couponCode gives seenFields 0x06, and 0x06 and 0x14 is 0x04, so this throws naming
            // showItemName.
            throwMissingFieldException(seenFields, 0x14, descriptor)
        }
        // Named arguments tie each local to its parameter, so the call does not depend on
        // declaration order.
        return PriceAdjustment(
            calloutMessage = calloutMessage,
            couponCode = couponCode,
            price = price,
            itemText = itemText,
            showItemName = showItemName,
            promotionDetails = promotionDetails
        )
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return EMPTY_SERIALIZER_ARRAY
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // All six are wrapped by MediaSerializers.asNullable, matching the nullable property
        // types, in descriptor order.
        return arrayOf(
            MediaSerializers.asNullable(StringSerializer),
            MediaSerializers.asNullable(StringSerializer),
            MediaSerializers.asNullable(FloatSerializer),
            MediaSerializers.asNullable(StringSerializer),
            MediaSerializers.asNullable(BooleanSerializer),
            MediaSerializers.asNullable(StringSerializer)
        )
    }

    override fun serialize(encoder: Encoder, value: PriceAdjustment) {
        val serialDesc = descriptor
        val outputClass = encoder.beginStructure(serialDesc)
        // calloutMessage is omitted when null unless defaults are to be encoded; the same rule
        // applies to couponCode, itemText and promotionDetails.
        if (outputClass.shouldEncodeElementDefault(serialDesc, 0) || value.calloutMessage != null)
            outputClass.encodeNullableSerializableElement(
                serialDesc, 0, StringSerializer,
                value.calloutMessage
            )
        if (outputClass.shouldEncodeElementDefault(serialDesc, 1) || value.couponCode != null)
            outputClass.encodeNullableSerializableElement(
                serialDesc, 1, StringSerializer,
                value.couponCode
            )
        // price is always written, even when null, because it has no default to fall back on when
        // read back.
        outputClass.encodeNullableSerializableElement(serialDesc, 2, FloatSerializer, value.price)
        if (outputClass.shouldEncodeElementDefault(serialDesc, 3) || value.itemText != null)
            outputClass.encodeNullableSerializableElement(
                serialDesc, 3, StringSerializer,
                value.itemText
            )
        // showItemName is always written for the same reason; omitting it would make the output
        // fail the required check on decode.
        outputClass.encodeNullableSerializableElement(
            serialDesc, 4, BooleanSerializer,
            value.showItemName
        )
        if (outputClass.shouldEncodeElementDefault(serialDesc, 5) || value.promotionDetails != null)
            outputClass.encodeNullableSerializableElement(
                serialDesc, 5, StringSerializer,
                value.promotionDetails
            )
        outputClass.endStructure(serialDesc)
    }

}
