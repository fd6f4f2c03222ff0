/*
 * Converts a request body of six optional, nullable strings to and from a kotlinx.serialization
 * format. The descriptor's index order (0 sfccCustomerId, 1 email, 2 brand, 3 cardNumber, 4
 * pinNumber, 5 currency) is shared by childSerializers, the decode branches and the encode guards,
 * so all of them must change together. Decoding gathers values in locals until DECODE_DONE, closes
 * the structure and copies them onto a fresh default instance. Encoding emits each non-null field,
 * and null ones only when the format encodes defaults.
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
object SaveGiftCardCrafterRequestBodySerializer : GeneratedSerializer<SaveGiftCardCrafterRequestBody> {
    /**
     * The serial name is written out as a literal instead of being taken from the class, and every
     * element is optional, so an empty object decodes to an instance whose six properties are all
     * null.
     */
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.dorsazo.bbw.repository.wallet.model.request.SaveGiftCardCrafterRequestBody") {
            element("sfccCustomerId", String.serializer().descriptor.nullable, isOptional = true)
            element("email", String.serializer().descriptor.nullable, isOptional = true)
            element("brand", String.serializer().descriptor.nullable, isOptional = true)
            element("cardNumber", String.serializer().descriptor.nullable, isOptional = true)
            element("pinNumber", String.serializer().descriptor.nullable, isOptional = true)
            element("currency", String.serializer().descriptor.nullable, isOptional = true)
        }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

    /**
     * Six entries, one per descriptor element and in the descriptor's order.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        MediaSerializers.asNullable(String.serializer()),
        MediaSerializers.asNullable(String.serializer()),
        MediaSerializers.asNullable(String.serializer()),
        MediaSerializers.asNullable(String.serializer()),
        MediaSerializers.asNullable(String.serializer()),
        MediaSerializers.asNullable(String.serializer())
    )

    override fun deserialize(decoder: kotlinx.serialization.encoding.Decoder): SaveGiftCardCrafterRequestBody {
        // Locals start as null, and that is the value kept for any key the input leaves out.
        var sfccCustomerId: String? = null
        var email: String? = null
        var brand: String? = null
        var cardNumber: String? = null
        var pinNumber: String? = null
        var currency: String? = null

        val composite = decoder.beginStructure(descriptor)
        var done = false

        // Each pass reads one key, and the loop ends only on DECODE_DONE; a repeated key
        // overwrites the earlier value.
        while (!done) {
            when (val index = composite.decodeElementIndex(descriptor)) {
                0 -> sfccCustomerId = composite.decodeNullableSerializableElement(descriptor, 0, String.serializer(), sfccCustomerId)
                1 -> email = composite.decodeNullableSerializableElement(descriptor, 1, String.serializer(), email)
                2 -> brand = composite.decodeNullableSerializableElement(descriptor, 2, String.serializer(), brand)
                3 -> cardNumber = composite.decodeNullableSerializableElement(descriptor, 3, String.serializer(), cardNumber)
                4 -> pinNumber = composite.decodeNullableSerializableElement(descriptor, 4, String.serializer(), pinNumber)
                5 -> currency = composite.decodeNullableSerializableElement(descriptor, 5, String.serializer(), currency)
                CompositeDecoder.DECODE_DONE -> done = true
                else -> throw kotlinx.serialization.UnknownFieldException(index)
            }
        }

        // Closing the structure before the result is built lets the decoder finish reading the
        // object first.
        composite.endStructure(descriptor)
        // Starts from the class defaults, which are all null, then overwrites every property, so
        // none of the constructor defaults survive.
        return SaveGiftCardCrafterRequestBody().apply {
            this.sfccCustomerId = sfccCustomerId
            this.email = email
            this.brand = brand
            this.cardNumber = cardNumber
            this.pinNumber = pinNumber
            this.currency = currency
        }
    }

    override fun serialize(encoder: kotlinx.serialization.encoding.Encoder, value: SaveGiftCardCrafterRequestBody) {
        val composite = encoder.beginStructure(descriptor)

        // Example under default settings: pinNumber = null with currency = "USD" writes currency
        // and skips pinNumber, while a format that encodes defaults writes pinNumber as an
        // explicit null.
        if (composite.shouldEncodeElementDefault(descriptor, 0) || value.sfccCustomerId != null)
            composite.encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.sfccCustomerId)
        if (composite.shouldEncodeElementDefault(descriptor, 1) || value.email != null)
            composite.encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.email)
        if (composite.shouldEncodeElementDefault(descriptor, 2) || value.brand != null)
            composite.encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.brand)
        if (composite.shouldEncodeElementDefault(descriptor, 3) || value.cardNumber != null)
            composite.encodeNullableSerializableElement(descriptor, 3, String.serializer(), value.cardNumber)
        if (composite.shouldEncodeElementDefault(descriptor, 4) || value.pinNumber != null)
            composite.encodeNullableSerializableElement(descriptor, 4, String.serializer(), value.pinNumber)
        if (composite.shouldEncodeElementDefault(descriptor, 5) || value.currency != null)
            composite.encodeNullableSerializableElement(descriptor, 5, String.serializer(), value.currency)

        // Must pair with the beginStructure call above so the encoder closes the object.
        composite.endStructure(descriptor)
    }
}
