/*
 * Converts a request body of four optional, nullable strings to and from a kotlinx.serialization
 * format by element index: 0 sfccCustomerId, 1 email, 2 brand, 3 cardNumber. Decoding collects
 * values in locals, closes the structure, then assigns them onto an instance made with the
 * no-argument constructor. Encoding writes only the non-null fields unless the format requests
 * defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.profile.model

import app.support.MediaSerializers
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.nullable
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(InternalSerializationApi::class)
object RemoveGiftCardCrafterRequestBodySerializer : GeneratedSerializer<RemoveGiftCardCrafterRequestBody> {
    /**
     * Every element is nullable and optional, so input may leave out any key or give it as null.
     */
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.dorsazo.bbw.repository.wallet.model.request.RemoveGiftCardCrafterRequestBody") {
            element("sfccCustomerId", String.serializer().descriptor.nullable, isOptional = true)
            element("email", String.serializer().descriptor.nullable, isOptional = true)
            element("brand", String.serializer().descriptor.nullable, isOptional = true)
            element("cardNumber", String.serializer().descriptor.nullable, isOptional = true)
        }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

    /**
     * One entry per element, in the descriptor's order. Adding a field means updating the
     * descriptor, this array, the decode and encode branches and the property assignments
     * together.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        MediaSerializers.asNullable(String.serializer()),
        MediaSerializers.asNullable(String.serializer()),
        MediaSerializers.asNullable(String.serializer()),
        MediaSerializers.asNullable(String.serializer())
    )

    override fun deserialize(decoder: kotlinx.serialization.encoding.Decoder): RemoveGiftCardCrafterRequestBody {
        var sfccCustomerId: String? = null
        var email: String? = null
        var brand: String? = null
        var cardNumber: String? = null

        val composite = decoder.beginStructure(descriptor)
        var done = false

        while (!done) {
            // The decoder resolves each key name to its descriptor index, so key order in the
            // input does not matter.
            when (val index = composite.decodeElementIndex(descriptor)) {
                0 -> sfccCustomerId = composite.decodeNullableSerializableElement(descriptor, 0, String.serializer(), sfccCustomerId)
                1 -> email = composite.decodeNullableSerializableElement(descriptor, 1, String.serializer(), email)
                2 -> brand = composite.decodeNullableSerializableElement(descriptor, 2, String.serializer(), brand)
                3 -> cardNumber = composite.decodeNullableSerializableElement(descriptor, 3, String.serializer(), cardNumber)
                // Any other index that is not DECODE_DONE throws UnknownFieldException, and no
                // result is returned.
                CompositeDecoder.DECODE_DONE -> done = true
                else -> throw kotlinx.serialization.UnknownFieldException(index)
            }
        }

        composite.endStructure(descriptor)
        // A key missing from the input leaves its property null.
        return RemoveGiftCardCrafterRequestBody().apply {
            this.sfccCustomerId = sfccCustomerId
            this.email = email
            this.brand = brand
            this.cardNumber = cardNumber
        }
    }

    override fun serialize(encoder: kotlinx.serialization.encoding.Encoder, value: RemoveGiftCardCrafterRequestBody) {
        val composite = encoder.beginStructure(descriptor)

        // Each guard skips a null field unless the format encodes defaults; with cardNumber =
        // "1234", the rest null and default settings, only the cardNumber element is written.
        if (composite.shouldEncodeElementDefault(descriptor, 0) || value.sfccCustomerId != null)
            composite.encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.sfccCustomerId)
        if (composite.shouldEncodeElementDefault(descriptor, 1) || value.email != null)
            composite.encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.email)
        if (composite.shouldEncodeElementDefault(descriptor, 2) || value.brand != null)
            composite.encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.brand)
        if (composite.shouldEncodeElementDefault(descriptor, 3) || value.cardNumber != null)
            composite.encodeNullableSerializableElement(descriptor, 3, String.serializer(), value.cardNumber)

        // Pairs with the beginStructure call above so the encoder closes the object.
        composite.endStructure(descriptor)
    }
}
