/*
 * Converts GiftCardDetails to and from kotlinx.serialization formats as a ten-element structure.
 * The descriptor fixes each element's name and index, childSerializers lists serializers in that
 * index order, and deserialize and serialize address elements only by index, so all three must
 * stay aligned. Decoding stores values in whatever order the format supplies them, tracking each
 * index as a bit, and rejects input lacking any of the first nine. Encoding writes those nine
 * every time and index 9 only under a condition. The file-level suppression allows use of library
 * members marked internal.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.basket.model

import app.support.MediaSerializers
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.FloatSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object GiftCardDetailsSerializer : GeneratedSerializer<GiftCardDetails> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor( "com.dorsazo.bbw.repository.basket.model.GiftCardDetails",
    this, 10 ).apply {
        addElement("faceValueAmount", isOptional = false)
        addElement("recipient", isOptional = false)
        addElement("recipientEmail", isOptional = false)
        addElement("sender", isOptional = false)
        addElement("isVirtualGiftCard", isOptional = false)
        addElement("giftMessage", isOptional = false)
        addElement("validationError", isOptional = false)
        addElement("productId", isOptional = false)
        addElement("itemId", isOptional = false)
        addElement("recipientDisplay", isOptional = true)
    }

    /**
     * Order must match the descriptor indices. Indices 2 and 6 go through
     * MediaSerializers.asNullable, matching the nullable decode and encode calls used for
     * recipientEmail and validationError.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(FloatSerializer, StringSerializer,
            MediaSerializers.asNullable(StringSerializer), StringSerializer,
            BooleanSerializer, StringSerializer,
            MediaSerializers.asNullable(GiftCardDetails.childSerializers[6]), StringSerializer,
            StringSerializer, StringSerializer)
    }

    override fun deserialize(decoder: Decoder): GiftCardDetails {
        val decoderInput: CompositeDecoder = decoder.beginStructure(descriptor)
        val childSerializers = GiftCardDetails.childSerializers
        // Bit n of seen records that element n was decoded; a repeated index overwrites the
        // earlier value and just sets the same bit again.
        var seen = 0
        var isCompleted = false
        // These starting values are never returned for required elements, because the mask check
        // throws if those were not decoded.
        var faceValueAmount = 0f
        var recipient: String? = null
        var recipientEmail: String? = null
        var sender: String? = null
        var isVirtualGiftCard = false
        var giftMessage: String? = null
        var validationError: ValidationError? = null
        var productId: String? = null
        var itemId: String? = null
        var recipientDisplay: String? = null
        while (!isCompleted) {
            when (val index: Int = decoderInput.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> {
                    isCompleted = true
                }

                0 -> {
                    faceValueAmount = decoderInput.decodeFloatElement(descriptor, index)
                    seen = seen or 0x1
                }

                1 -> {
                    recipient = decoderInput.decodeStringElement(descriptor, index)
                    seen = seen or 0x2
                }

                2 -> {
                    recipientEmail = decoderInput.decodeNullableSerializableElement(descriptor, index, StringSerializer, recipientEmail)
                    seen = seen or 0x4
                }

                3 -> {
                    sender = decoderInput.decodeStringElement(descriptor, index)
                    seen = seen or 0x8
                }

                4 -> {
                    isVirtualGiftCard = decoderInput.decodeBooleanElement(descriptor, index)
                    seen = seen or 0x10
                }

                5 -> {
                    giftMessage = decoderInput.decodeStringElement(descriptor, index)
                    seen = seen or 0x20
                }

                6 -> {
                    validationError = decoderInput.decodeNullableSerializableElement(descriptor, index,
                        childSerializers[index] as KSerializer<ValidationError?>, validationError
                    )
                    seen = seen or 0x40
                }

                7 -> {
                    productId = decoderInput.decodeStringElement(descriptor, index)
                    seen = seen or 0x80
                }

                8 -> {
                    itemId = decoderInput.decodeStringElement(descriptor, index)
                    seen = seen or 0x100
                }

                9 -> {
                    // recipientDisplay is marked with bit 0x200, which lies outside the required
                    // mask checked below.
                    recipientDisplay = decoderInput.decodeStringElement(descriptor, 9)
                    seen = seen or 0x200
                }

                else -> throw UnknownFieldException(index)
            }
        }
        decoderInput.endStructure(descriptor)
        // all elements but recipientDisplay are required
        if ((seen and 0x1FF) != 0x1FF) {
            // 0x1FF sets bits 0 through 8. For example, input lacking giftMessage (bit 0x20) gives
            // seen and 0x1FF = 0x1DF, and the exception reports the names of the required elements
            // whose bits are absent.
            throwMissingFieldException(seen, 0x1FF, descriptor)
        }
        // After the mask check each required String was decoded, so the !! operators only narrow
        // the types and cannot fail.
        return GiftCardDetails(faceValueAmount = faceValueAmount,
            recipient = recipient!!,
            recipientEmail = recipientEmail,
            sender = sender!!,
            isVirtualGiftCard = isVirtualGiftCard,
            giftMessage = giftMessage!!,
            validationError = validationError,
            productId = productId!!,
            itemId = itemId!!
        )
    }

    override fun serialize(encoder: Encoder, value: GiftCardDetails) {
        // Elements are written in index order between beginStructure and endStructure.
        val output = encoder.beginStructure(descriptor)
        output.encodeFloatElement(descriptor, 0, value.faceValueAmount)
        output.encodeStringElement(descriptor, 1, value.recipient)
        // recipientEmail and validationError may be null, so they use the nullable encode calls
        // instead of the primitive ones.
        output.encodeNullableSerializableElement(descriptor, 2, StringSerializer,  value.recipientEmail)
        output.encodeStringElement(descriptor, 3, value.sender)
        output.encodeBooleanElement(descriptor, 4, value.isVirtualGiftCard)
        output.encodeStringElement(descriptor, 5, value.giftMessage)
        output.encodeNullableSerializableElement(descriptor, 6, GiftCardDetails.childSerializers[6] as KSerializer<ValidationError?>, value.validationError)
        output.encodeStringElement(descriptor, 7, value.productId)
        output.encodeStringElement(descriptor, 8, value.itemId)
        val displayRecipient = value.displayRecipient
        // Index 9 is written only when it is non-null and either the format asks for defaults or
        // it differs from the fallback. The fallback is recipientEmail for a virtual card,
        // otherwise recipient, and also recipient when recipientEmail is null. For example, a
        // non-virtual card with recipient Sam and display Sam is omitted, while display Sammy is
        // written.
        if (displayRecipient != null && (output.shouldEncodeElementDefault(descriptor, 9) || displayRecipient != value.recipientEmail?.takeIf { value.isVirtualGiftCard } ?: value.recipient)) {
            output.encodeStringElement(descriptor, 9, displayRecipient)
        }
        output.endStructure(descriptor)
    }
}
