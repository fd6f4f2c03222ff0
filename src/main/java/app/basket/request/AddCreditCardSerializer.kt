/*
 * Hand-written kotlinx.serialization serializer for AddCreditCard that writes and reads two
 * indexed elements, paymentCard and paymentMethodId, against one descriptor. serialize encodes
 * both elements in index order. deserialize takes elements in whatever order the decoder yields
 * them, records each one in a bitmask, checks that paymentCard arrived and then builds the object.
 * The descriptor marks paymentCard required and paymentMethodId optional, which matches the
 * constructor default. The PaymentMethod serializer comes from AddCreditCard's companion array, so
 * its index there must agree with the descriptor.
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
import kotlinx.serialization.internal.throwMissingFieldException

@Suppress("UNCHECKED_CAST")
object AddCreditCardSerializer : GeneratedSerializer<AddCreditCard> {
    /**
     * paymentMethodId is always written, even when it equals its default CREDIT_CARD.
     */
    override fun serialize(encoder: Encoder, value: AddCreditCard) = encoder.encodeStructure(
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
            serializer = AddCreditCard.childSerializers[1] as KSerializer<PaymentMethod>,
            value = value.paymentMethodId,
        )
    }

    override fun deserialize(decoder: Decoder): AddCreditCard {
        var paymentCard: PaymentInstrumentCreditCard? = null
        var paymentMethod: PaymentMethod? = null
        // Bit n is set once element n has been read.
        var seen = 0

        decoder.decodeStructure(
            descriptor = descriptor,
        ) {
            var done = true

            while (done) {
                when (val elementIndex = decodeElementIndex(descriptor)) {
                    0 -> {
                        // If the key appears twice, the earlier card is passed in as previousValue
                        // and the bit is set again; OR leaves an already set bit unchanged.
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
                            AddCreditCard.childSerializers[1] as KSerializer<PaymentMethod>,
                            previousValue = paymentMethod,
                        )
                        seen = seen or 2
                    }

                    CompositeDecoder.DECODE_DONE -> {
                        done = false
                    }

                    else -> {
                        // Any index other than 0 or 1 ends decoding with an error rather than
                        // being skipped.
                        throw UnknownFieldException(elementIndex)
                    }
                }
            }
        }

        // paymentCard is required; paymentMethodId falls back to its default.
        if (1 != (seen and 1)) {
            throwMissingFieldException(seen, 1, descriptor)
        }

        // Example: input holding only paymentCard gives seen = 1, passes the check and yields
        // paymentMethodId CREDIT_CARD. Input holding only paymentMethodId gives seen = 2; 2 and 1
        // is 0, so the check above throws.
        return AddCreditCard(
            paymentCard = paymentCard!!,
            paymentMethodId = if ((seen and 2) == 0) PaymentMethod.CREDIT_CARD else paymentMethod!!,
        )
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        PaymentInstrumentCreditCardSerializer,
        AddCreditCard.childSerializers[1]!!,
    )

    /**
     * Passing this lets the descriptor build its element descriptors from childSerializers(). The
     * count 2 must equal the number of addElement calls.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.dorsazo.bbw.repository.basket.network.model.request.AddPaymentInstrumentRequest.AddCreditCard",
        this,
        2,
    ).apply {
        addElement("paymentCard", false)
        addElement("paymentMethodId", true)
    }
}
