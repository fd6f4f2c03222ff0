/*
 * Serializes AddGiftCardPaymentRequest as five indexed elements: three strings (a recaptcha token,
 * a platform and a gift certificate code), a gift-card payment instrument and a payment method.
 * serialize writes every element in index order, including paymentMethodId. deserialize accepts
 * elements in any order, fills nullable locals and sets one bit per element read. It rejects input
 * that lacks any of bits 0 to 3 before building the request. A missing paymentMethodId is replaced
 * by GIFT_CARD.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.basket.request

import app.basket.model.PaymentMethod
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * paymentMethodId (index 4) is written and read with PaymentMethod's own serializer.
 */
@Suppress("UNCHECKED_CAST")
object AddGiftCardPaymentRequestSerializer : GeneratedSerializer<AddGiftCardPaymentRequest> {
    override fun serialize(encoder: Encoder, value: AddGiftCardPaymentRequest) = encoder.encodeStructure(
        descriptor,
    ) {
        // The three string elements are non-null and use the plain string call, so null cannot be
        // written for them.
        encodeStringElement(
            descriptor = descriptor,
            index = 0,
            value = value.recaptchaToken,
        )

        encodeStringElement(
            descriptor = descriptor,
            index = 1,
            value = value.platform,
        )

        encodeStringElement(
            descriptor = descriptor,
            index = 2,
            value = value.giftCertificateCode,
        )

        // The gift-card instrument goes through its own fixed serializer,
        // PaymentInstrumentGiftCardSerializer.
        encodeSerializableElement(
            descriptor = descriptor,
            index = 3,
            serializer = PaymentInstrumentGiftCardSerializer,
            value = value.paymentCard,
        )

        encodeSerializableElement(
            descriptor = descriptor,
            index = 4,
            serializer = PaymentMethod.serializer(),
            value = value.paymentMethodId,
        )
    }

    /**
     * The bitmask records which elements were present: a missing required one is a missing-field
     * error, and a missing paymentMethodId keeps its default.
     */
    override fun deserialize(decoder: Decoder): AddGiftCardPaymentRequest {
        // Bit n is set once element n has been read.
        var bitField0: Int = 0b0000_0000_0000_0000_0000_0000_0000_0000
        // Locals start null and are only relied on after the bitmask check. The non-null
        // assertions below depend on that check.
        var recaptchaToken: String? = null
        var platform: String? = null
        var giftCertificateCode: String? = null
        var paymentCard: PaymentInstrumentGiftCard? = null
        var paymentMethodId: PaymentMethod? = null

        decoder.decodeStructure(
            descriptor = descriptor,
        ) {
            var done = true

            while (done) {
                when (val elementIndex = decodeElementIndex(descriptor)) {
                    0 -> {
                        recaptchaToken = decodeStringElement(descriptor, 0)
                        bitField0 = bitField0 or 0b0000_0000_0000_0000_0000_0000_0000_0001
                    }

                    1 -> {
                        platform = decodeStringElement(descriptor, 1)
                        bitField0 = bitField0 or 0b0000_0000_0000_0000_0000_0000_0000_0010
                    }

                    2 -> {
                        giftCertificateCode = decodeStringElement(descriptor, 2)
                        bitField0 = bitField0 or 0b0000_0000_0000_0000_0000_0000_0000_0100
                    }

                    3 -> {
                        // A repeated paymentCard key passes the earlier value in as previousValue,
                        // and the bit is simply set again.
                        paymentCard = decodeSerializableElement<PaymentInstrumentGiftCard>(
                            descriptor,
                            3,
                            PaymentInstrumentGiftCardSerializer,
                            previousValue = paymentCard,
                        )

                        bitField0 = bitField0 or 0b0000_0000_0000_0000_0000_0000_0000_1000
                    }

                    4 -> {
                        paymentMethodId = decodeSerializableElement<PaymentMethod>(
                            descriptor,
                            4,
                            PaymentMethod.serializer(),
                            previousValue = paymentMethodId,
                        )

                        // Bit 4 marks that paymentMethodId was read; without it, the field keeps
                        // its default.
                        bitField0 = bitField0 or 0b0000_0000_0000_0000_0000_0000_0001_0000
                    }

                    CompositeDecoder.DECODE_DONE -> {
                        done = false
                    }

                    else -> {
                        // Any index outside 0 to 4 ends decoding with an error.
                        throw UnknownFieldException(elementIndex)
                    }
                }
            }
        }

        // Bits 0 to 3 (0b01111) are the required elements: each must have been read.
        if (bitField0 and 0b01111 != 0b01111) throwMissingFieldException(bitField0, 0b01111, descriptor)
        // The check above masks first, because infix and binds tighter than !=. Example: all keys
        // but c_platform give 0b11101; masked with 0b01111 that is 0b01101, so the check throws.
        // Keys 0 to 3 without paymentMethodId give 0b01111, which passes, and the method becomes
        // GIFT_CARD.
        return AddGiftCardPaymentRequest(
            recaptchaToken = recaptchaToken!!,
            platform = platform!!,
            giftCertificateCode = giftCertificateCode!!,
            paymentCard = paymentCard!!,
            paymentMethodId = paymentMethodId ?: PaymentMethod.GIFT_CARD,
        )
    }

    /**
     * Must match the descriptor order; index 4 is PaymentMethod's serializer.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val stringSerializer = StringSerializer
        return arrayOf(
            stringSerializer,
            stringSerializer,
            stringSerializer,
            PaymentInstrumentGiftCardSerializer,
            PaymentMethod.serializer(),
        )
    }

    /**
     * Passing this lets the descriptor take its element descriptors from childSerializers(). The
     * count 5 must equal the number of addElement calls below.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.dorsazo.bbw.repository.basket.network.model.request.AddPaymentInstrumentRequest.AddGiftCardPaymentRequest",
        this,
        5,
    ).apply {
        // Wire keys differ from property names here: recaptchaToken is read and written as
        // c_recaptcha_token, and platform as c_platform.
        addElement("c_recaptcha_token", false)
        addElement("c_platform", false)
        addElement("giftCertificateCode", false)
        addElement("paymentCard", false)
        // Optional, which matches the GIFT_CARD fallback in deserialize.
        addElement("paymentMethodId", true)
    }
}
