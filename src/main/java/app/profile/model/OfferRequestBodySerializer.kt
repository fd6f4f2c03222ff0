/*
 * Reads and writes an offer request whose five elements are all required. Decoding records each
 * element it sees as one bit in a mask and throws if any bit is still clear after the structure
 * ends, so the placeholder values can never reach a result. Encoding writes every element in index
 * order, with no checks.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.profile.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object OfferRequestBodySerializer : GeneratedSerializer<OfferRequestBody> {
    /**
     * No element is marked optional, so the input must supply all five keys.
     */
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.dorsazo.bbw.repository.wallet.model.request.OfferRequestBody") {
            element<String>("brand")
            element<String>("email")
            element<String>("loyaltyId")
            element<Boolean>("isNewAuth")
            element<String>("channelType")
        }
    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(),
        String.serializer(),
        String.serializer(),
        Boolean.serializer(),
        String.serializer()
    )

    override fun deserialize(decoder: kotlinx.serialization.encoding.Decoder): OfferRequestBody {
        // Placeholders that satisfy definite assignment; they are never returned, because a
        // missing key throws below.
        var brand = ""
        var email = ""
        var loyaltyId = ""
        var isNewAuth = false
        var channelType = ""
        // Bit n stands for element index n: brand 1, email 2, loyaltyId 4, isNewAuth 8,
        // channelType 0x10, so all five together give 0x1f.
        var seen = 0
        val composite = decoder.beginStructure(descriptor)
        var done = false

        while (!done) {
            when (val index = composite.decodeElementIndex(descriptor)) {
                0 -> {
                    brand = composite.decodeStringElement(descriptor, 0)
                    seen = seen or 1
                }
                1 -> {
                    email = composite.decodeStringElement(descriptor, 1)
                    seen = seen or 2
                }
                2 -> {
                    loyaltyId = composite.decodeStringElement(descriptor, 2)
                    seen = seen or 4
                }
                3 -> {
                    isNewAuth = composite.decodeBooleanElement(descriptor, 3)
                    seen = seen or 8
                }
                4 -> {
                    channelType = composite.decodeStringElement(descriptor, 4)
                    seen = seen or 0x10
                }
                CompositeDecoder.DECODE_DONE -> done = true
                else -> throw kotlinx.serialization.UnknownFieldException(index)
            }
        }

        composite.endStructure(descriptor)
        // all five fields are required
        if ((seen and 0x1f) != 0x1f) {
            // Example: input without loyaltyId leaves seen = 0x1b; bit 4 is clear, and the
            // exception names loyaltyId from the descriptor.
            throwMissingFieldException(seen, 0x1f, descriptor)
        }
        // Uses the primary constructor, so brand, isNewAuth and channelType come from the input,
        // not from the secondary constructor's fixed values.
        return OfferRequestBody(brand, email, loyaltyId, isNewAuth, channelType)
    }

    /**
     * Writes all five elements every time, even when a value matches what the secondary
     * constructor would supply.
     */
    override fun serialize(encoder: kotlinx.serialization.encoding.Encoder, value: OfferRequestBody) {
        val composite = encoder.beginStructure(descriptor)
        composite.encodeStringElement(descriptor, 0, value.brand)
        composite.encodeStringElement(descriptor, 1, value.email)
        composite.encodeStringElement(descriptor, 2, value.loyaltyId)
        composite.encodeBooleanElement(descriptor, 3, value.isNewAuth)
        composite.encodeStringElement(descriptor, 4, value.channelType)
        composite.endStructure(descriptor)
    }
}
