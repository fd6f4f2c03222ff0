/*
 * Serializes AddEncryptedCreditCard as three indexed elements: the card, the payment method and
 * the encrypted CVV. serialize writes all three in index order. deserialize loops over the indices
 * the decoder supplies, stores each value and sets its bit. It then checks the required mask 5,
 * which covers bits 0 and 2, before constructing the object. paymentMethodId is optional in the
 * descriptor and falls back to CREDIT_CARD when its bit is clear. The PaymentMethod serializer
 * comes from the companion array at index 1.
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

@Suppress("UNCHECKED_CAST")
object AddEncryptedCreditCardSerializer : GeneratedSerializer<AddEncryptedCreditCard> {
    override fun serialize(encoder: Encoder, value: AddEncryptedCreditCard) = encoder.encodeStructure(
        descriptor,
    ) {
        encodeSerializableElement(
            descriptor = descriptor,
            index = 0,
            serializer = PaymentInstrumentCreditCardSerializer,
            value = value.paymentCard,
        )

        encodeSerializableElement(
            descriptor = descriptor,
            index = 1,
            serializer = AddEncryptedCreditCard.childSerializers[1] as KSerializer<PaymentMethod>,
            value = value.paymentMethodId,
        )

        // encryptedCvv is non-null, so it uses the plain string call rather than a nullable
        // serializer.
        encodeStringElement(
            descriptor = descriptor,
            index = 2,
            value = value.encryptedCvv,
        )
    }

    override fun deserialize(decoder: Decoder): AddEncryptedCreditCard {
        var paymentCard: PaymentInstrumentCreditCard? = null
        var paymentMethod: PaymentMethod? = null
        var encryptedCvv: String? = null
        // Bit n is set once element n has been read.
        var seen = 0

        decoder.decodeStructure(
            descriptor = descriptor,
        ) {
            var done = true

            while (done) {
                when (val elementIndex = decodeElementIndex(descriptor)) {
                    0 -> {
                        paymentCard = decodeSerializableElement(
                            descriptor,
                            0,
                            PaymentInstrumentCreditCardSerializer,
                            previousValue = paymentCard,
                        )
                        seen = seen or 1
                    }

                    1 -> {
                        paymentMethod = decodeSerializableElement(
                            descriptor,
                            1,
                            AddEncryptedCreditCard.childSerializers[1] as KSerializer<PaymentMethod>,
                            previousValue = paymentMethod,
                        )
                        seen = seen or 2
                    }

                    2 -> {
                        // A repeated CVV key simply overwrites the earlier string.
                        encryptedCvv = decodeStringElement(descriptor, 2)
                        seen = seen or 4
                    }

                    CompositeDecoder.DECODE_DONE -> {
                        done = false
                    }

                    else -> {
                        // Indices beyond 2 raise an error instead of being skipped.
                        throw UnknownFieldException(elementIndex)
                    }
                }
            }
        }

        // paymentCard and c_encryptedCVV are required; paymentMethodId falls back to its default.
        if (5 != (seen and 5)) {
            throwMissingFieldException(seen, 5, descriptor)
        }

        // Example: card and CVV without a method give seen = 5, which passes and yields the
        // CREDIT_CARD default. Card and method without the CVV give seen = 3; 3 and 5 is 1, so the
        // check throws for c_encryptedCVV.
        return AddEncryptedCreditCard(
            paymentCard = paymentCard!!,
            paymentMethodId = if ((seen and 2) == 0) PaymentMethod.CREDIT_CARD else paymentMethod!!,
            encryptedCvv = encryptedCvv!!,
        )
    }

    /**
     * The order must match the descriptor: card, then payment method, then StringSerializer for
     * the CVV.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        PaymentInstrumentCreditCardSerializer,
        AddEncryptedCreditCard.childSerializers[1]!!,
        StringSerializer,
    )

    /**
     * The count 3 must match the three addElement calls below.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.dorsazo.bbw.repository.basket.network.model.request.AddPaymentInstrumentRequest.AddEncryptedCreditCard",
        this,
        3,
    ).apply {
        addElement("paymentCard", false)
        addElement("paymentMethodId", true)
        // This key differs from the property name encryptedCvv, so input must use c_encryptedCVV.
        addElement("c_encryptedCVV", false)
    }
}
