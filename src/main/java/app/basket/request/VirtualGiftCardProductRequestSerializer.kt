/*
 * Converts VirtualGiftCardProductRequest to and from a seven-element structure: recipient, sender,
 * product id, a Float amount, an Int quantity, an optional nullable gift message and a recipient
 * email. Decoding loops over the indices the decoder reports and fills typed locals. Presence of
 * the amount and quantity is checked through a bit mask, while the string elements are checked
 * only by the !! at construction. Encoding writes the elements in index order, the gift message
 * only under the B check.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.basket.request

import app.support.MediaSerializers
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.FloatSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.throwMissingFieldException

object VirtualGiftCardProductRequestSerializer :
    GeneratedSerializer<VirtualGiftCardProductRequest> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "com.dorsazo.bbw.repository.basket.network.model.request.VirtualGiftCardProductRequest",
            this,
            7
        ).apply {
            // productId, quantity and giftMessage keep plain names while the others use
            // c_-prefixed wire names; only giftMessage is declared optional.
            addElement("c_giftCardRecipient", false)
            addElement("c_giftCardSender", false)
            addElement("productId", false)
            addElement("c_giftCardAmount", false)
            addElement("quantity", false)
            addElement("giftMessage", true)
            addElement("c_giftCardRecipientEmail", false)
        }

    override fun typeParametersSerializers(): Array<KSerializer<*>> =
        EMPTY_SERIALIZER_ARRAY

    /**
     * Entry order must line up with descriptor indices: 3 is the Float amount, 4 the Int quantity
     * and 5 the nullable message.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        StringSerializer,
        StringSerializer,
        StringSerializer,
        FloatSerializer,
        IntSerializer,
        MediaSerializers.asNullable(StringSerializer),
        StringSerializer
    )

    override fun deserialize(decoder: Decoder): VirtualGiftCardProductRequest {
        val descriptor: SerialDescriptor = descriptor
        val composite: CompositeDecoder = decoder.beginStructure(descriptor)
        var giftCardRecipient: String? = null
        var giftCardSender: String? = null
        var productId: String? = null
        // Presence of c_giftCardAmount and quantity is tracked in seen and checked after the
        // loop.
        var seen = 0
        // Primitive locals cannot start as null, so whether these two were read is known only from
        // seen, not from their values.
        var giftCardAmount = 0f
        var quantity = 0
        var giftMessage: String? = null
        var recipientEmail: String? = null
        var flag = true
        while (flag) {
            val index: Int = composite.decodeElementIndex(descriptor)
            when (index) {
                -1 -> flag = false
                0 -> giftCardRecipient = composite.decodeStringElement(descriptor, 0)
                1 -> giftCardSender = composite.decodeStringElement(descriptor, 1)
                2 -> productId = composite.decodeStringElement(descriptor, 2)
                // Values 8 and 16 are bit positions 3 and 4, matching the element indices of the
                // amount and quantity.
                3 -> { giftCardAmount = composite.decodeFloatElement(descriptor, 3); seen = seen or 8 }
                4 -> { quantity = composite.decodeIntElement(descriptor, 4); seen = seen or 16 }
                5 -> giftMessage = composite.decodeNullableSerializableElement(
                    descriptor,
                    5,
                    StringSerializer,
                    giftMessage
                )

                6 -> recipientEmail = composite.decodeStringElement(descriptor, 6)
                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(descriptor)
        // 24 is 8 or 16. Input with the amount but no quantity gives seen 8, and 8 and 24 is 8,
        // not 24, so the missing-field exception is raised before the unread quantity of 0 reaches
        // the object.
        if ((seen and 24) != 24) throwMissingFieldException(seen, 24, descriptor)
        // The string elements have no mask bit. If the recipient, sender, product id or email was
        // never read, its local is still null and the !! throws NullPointerException. giftMessage
        // may stay null.
        return VirtualGiftCardProductRequest(
            giftCardRecipient!!,
            giftCardSender!!,
            productId!!,
            giftCardAmount,
            quantity,
            giftMessage,
            recipientEmail!!
        )
    }

    override fun serialize(
        encoder: Encoder,
        value: VirtualGiftCardProductRequest
    ) {
        val descriptor: SerialDescriptor = descriptor
        val output: CompositeEncoder = encoder.beginStructure(descriptor)
        output.encodeStringElement(descriptor, 0, value.giftCardRecipient)
        output.encodeStringElement(descriptor, 1, value.giftCardSender)
        output.encodeStringElement(descriptor, 2, value.productId)
        output.encodeFloatElement(descriptor, 3, value.giftCardAmount)
        output.v(4, value.quantity, descriptor)
        // giftMessage is written when B returns true or the message is non-null. Otherwise the
        // element is left out, and it decodes back as null.
        val flag = output.B(descriptor)
        val field = value.giftMessage
        if (flag || field != null) output.encodeNullableSerializableElement(
            descriptor,
            5,
            StringSerializer,
            field
        )
        output.encodeStringElement(descriptor, 6, value.giftCardRecipientEmail)
        output.endStructure(descriptor)
    }
}
