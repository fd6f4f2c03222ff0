/*
 * Reads and writes SaveGiftCardCrafterResponse as a structure of five optional keys, one per
 * field, and nests SaveGiftCardCrafterAmountSerializer for the amount. Decoding collects each key
 * into a local variable and sets one bit per key in a mask, then copies the seen values into a new
 * object. Encoding walks the same indices and skips null fields unless the format asks for
 * defaults. The descriptor, childSerializers, deserialize and serialize must keep the same index
 * order.
 */
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.wallet.response

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

/**
 * Serializer for [SaveGiftCardCrafterResponse].
 */
object SaveGiftCardCrafterResponseSerializer : GeneratedSerializer<SaveGiftCardCrafterResponse> {
    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return EMPTY_SERIALIZER_ARRAY
    }

    /**
     * The order of addElement fixes indices 0 to 4, which the decode cases, the mask bits and
     * childSerializers all follow; every key is optional, so any of them may be absent.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.dorsazo.bbw.repository.wallet.network.model.response.SaveGiftCardCrafterResponse", this, 5).apply {
            addElement("cardNumber", true)
            addElement("pinNumber", true)
            addElement("amount", true)
            addElement("cardType", true)
            addElement("cardExpiryDate", true)
        }

    /**
     * Same order as the descriptor: strings at 0, 1 and 3, the nested amount at 2 and the expiry
     * time at 4.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            StringSerializer.nullable,
            StringSerializer.nullable,
            SaveGiftCardCrafterAmountSerializer.nullable,
            StringSerializer.nullable,
            LongSerializer.nullable
        )
    }

    override fun deserialize(decoder: Decoder): SaveGiftCardCrafterResponse {
        var readAll = true
        // Bit 1 shl index marks a key as seen: 1, 2, 4, 8 and 16 for indices 0 to 4.
        var a0 = 0
        val d = decoder.beginStructure(descriptor) // CompositeDecoder
        var str: String? = null
        var str2: String? = null
        var input: SaveGiftCardCrafterAmount? = null
        var str3: String? = null
        var long: Long? = null
        while (readAll) {
            // Keys may arrive in any order; -1 ends the loop, and an index outside 0 to 4 throws
            // UnknownFieldException.
            when (val p = d.decodeElementIndex(descriptor)) {
                -1 -> readAll = false
                0 -> {
                    str = d.decodeNullableSerializableElement(
                        descriptor,
                        0,
                        StringSerializer,
                        str
                    )
                    a0 = a0 or 1
                }

                1 -> {
                    str2 = d.decodeNullableSerializableElement(descriptor, 1, StringSerializer, str2)
                    a0 = a0 or 2
                }

                2 -> {
                    // Passing the previous value lets a repeated key decode over what was read
                    // before.
                    input = d.decodeNullableSerializableElement(
                        descriptor,
                        2,
                        SaveGiftCardCrafterAmountSerializer,
                        input
                    )
                    a0 = a0 or 4
                }

                3 -> {
                    str3 = d.decodeNullableSerializableElement(descriptor, 3, StringSerializer, str3)
                    a0 = a0 or 8
                }

                4 -> {
                    long = d.decodeNullableSerializableElement(descriptor, 4, LongSerializer, long)
                    a0 = a0 or 16
                }

                else -> throw UnknownFieldException(p)
            }
        }

        d.endStructure(descriptor)
        val result = SaveGiftCardCrafterResponse()
        // A key that never appeared leaves its field null. For example, input with only cardNumber
        // and amount gives a mask of 1 or 4, which is 5, so pinNumber, cardType and cardExpiryDate
        // stay null.
        if (a0 and 1 == 0) {
            result.cardNumber = null
        } else {
            result.cardNumber = str
        }

        if (a0 and 2 == 0) {
            result.pinNumber = null
        } else {
            result.pinNumber = str2
        }

        if (a0 and 4 == 0) {
            result.amount = null
        } else {
            result.amount = input
        }

        if (a0 and 8 == 0) {
            result.cardType = null
        } else {
            result.cardType = str3
        }

        if (a0 and 16 == 0) {
            result.cardExpiryDate = null
        } else {
            result.cardExpiryDate = long
        }

        return result
    }

    /**
     * Each field is written when it is non-null or when the format asks for defaults, so under the
     * usual Json setting null fields are left out of the output.
     */
    override fun serialize(encoder: Encoder, value: SaveGiftCardCrafterResponse) {
        val s = encoder.beginStructure(descriptor) // CompositeEncoder
        if (s.shouldEncodeElementDefault(descriptor, 0) || value.cardNumber != null) {
            s.encodeNullableSerializableElement(descriptor, 0, StringSerializer, value.cardNumber)
        }

        if (s.shouldEncodeElementDefault(descriptor, 1) || value.pinNumber != null) {
            s.encodeNullableSerializableElement(descriptor, 1, StringSerializer, value.pinNumber)
        }

        if (s.shouldEncodeElementDefault(descriptor, 2) || value.amount != null) {
            s.encodeNullableSerializableElement(
                descriptor,
                2,
                SaveGiftCardCrafterAmountSerializer,
                value.amount
            )
        }

        if (s.shouldEncodeElementDefault(descriptor, 3) || value.cardType != null) {
            s.encodeNullableSerializableElement(descriptor, 3, StringSerializer, value.cardType)
        }

        if (s.shouldEncodeElementDefault(descriptor, 4) || value.cardExpiryDate != null) {
            s.encodeNullableSerializableElement(descriptor, 4, LongSerializer, value.cardExpiryDate)
        }

        s.endStructure(descriptor)
    }
}
