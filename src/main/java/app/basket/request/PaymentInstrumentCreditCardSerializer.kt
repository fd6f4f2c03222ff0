/*
 * Converts PaymentInstrumentCreditCard to and from a seven-element structure whose names and order
 * are fixed by the descriptor. serialize writes all seven elements in index order. deserialize
 * reads elements in any order the decoder provides, keeps each value in a local and sets the bit 1
 * shl index in seenMask. It then passes the mask and values to the secondary constructor, which
 * throws unless all seven bits are set. The indices in serialize, deserialize and childSerializers
 * must stay aligned with the addElement order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.basket.request

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object PaymentInstrumentCreditCardSerializer: GeneratedSerializer<PaymentInstrumentCreditCard> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.dorsazo.bbw.repository.basket.network.model.request.PaymentInstrumentCreditCard",
            PaymentInstrumentCreditCardSerializer, 7).apply {
                addElement("cardType", false)
                addElement("creditCardToken", false)
                addElement("maskedNumber", false)
                addElement("expirationMonth", false)
                addElement("expirationYear", false)
                addElement("holder", false)
                // issueNumber is nullable but marked required: the element must appear in the
                // input, though its value may be null.
                addElement("issueNumber", false)
            }

    override fun childSerializers(): Array<KSerializer<*>> {
        // Order mirrors the elements: three strings, two ints, a string and a nullable string.
        return arrayOf<KSerializer<*>>(StringSerializer, StringSerializer, StringSerializer, IntSerializer,
                IntSerializer, StringSerializer, StringSerializer.nullable)
    }

    override fun serialize(encoder: Encoder, value: PaymentInstrumentCreditCard) {
        val compositeEncoder = encoder.beginStructure(descriptor)
        compositeEncoder.encodeStringElement(descriptor, 0, value.cardType)
        compositeEncoder.encodeStringElement(descriptor, 1, value.creditCardToken)
        compositeEncoder.encodeStringElement(descriptor, 2, value.maskedNumber)
        compositeEncoder.v(3, value.expirationMonth, descriptor)
        compositeEncoder.v(4, value.expirationYear, descriptor)
        compositeEncoder.encodeStringElement(descriptor, 5, value.holder)
        compositeEncoder.i(descriptor, 6, StringSerializer, value.issueNumber)
        compositeEncoder.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): PaymentInstrumentCreditCard {
        val compositeDecoder = decoder.beginStructure(descriptor)
        var seenMask = 0
        // 0 stands until index 3 or 4 is read; an absent month or year makes the constructor
        // throw, so these zeros never reach an object.
        var expirationMonth = 0
        var expirationYear = 0
        var cardType: String? = null
        var creditCardToken: String? = null
        var maskedNumber: String? = null
        var holder: String? = null
        var issueNumber: String? = null
        var v = true
        while (v) {
            when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
                -1 -> {
                    v = false
                }
                0 -> {
                    cardType = compositeDecoder.decodeStringElement(descriptor, 0)
                    seenMask = seenMask or 1
                }
                1 -> {
                    creditCardToken = compositeDecoder.decodeStringElement(descriptor, 1)
                    seenMask = seenMask or 2
                }
                2 -> {
                    maskedNumber = compositeDecoder.decodeStringElement(descriptor, 2)
                    seenMask = seenMask or 4
                }
                3 -> {
                    expirationMonth = compositeDecoder.decodeIntElement(descriptor, 3)
                    // Powers of two by index: 8 for month, 16 for year; all seven together make
                    // 127.
                    seenMask = seenMask or 8
                }
                4 -> {
                    expirationYear = compositeDecoder.decodeIntElement(descriptor, 4)
                    seenMask = seenMask or 16
                }
                5 -> {
                    holder = compositeDecoder.decodeStringElement(descriptor, 5)
                    seenMask = seenMask or 32
                }
                6 -> {
                    issueNumber = compositeDecoder.g(descriptor, 6, StringSerializer, issueNumber)
                    // Set even when the decoded issue number is null, since the mask records
                    // presence, not value.
                    seenMask = seenMask or 64
                }
                else -> {
                    // Indices past 6 are not in the descriptor and abort decoding.
                    throw UnknownFieldException(index)
                }
            }
        }
        // Closes the structure before the constructor validates the mask.
        compositeDecoder.endStructure(descriptor)
        return PaymentInstrumentCreditCard(seenMask, cardType, creditCardToken, maskedNumber,
            expirationMonth, expirationYear, holder, issueNumber)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return EMPTY_SERIALIZER_ARRAY
    }
}
