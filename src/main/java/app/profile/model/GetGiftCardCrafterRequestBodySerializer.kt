/*
 * Converts a request body of three optional, nullable strings to and from any
 * kotlinx.serialization format, addressing each element by the index the descriptor gives it: 0
 * sfccCustomerId, 1 email, 2 brand. Decoding gathers values in locals, closes the structure, then
 * builds the object with its no-argument constructor and assigns the properties. Encoding leaves
 * out null fields unless the format asks for defaults, so the descriptor, childSerializers and
 * both index branches must stay aligned.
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
object GetGiftCardCrafterRequestBodySerializer : GeneratedSerializer<GetGiftCardCrafterRequestBody> {
    /**
     * The serial name is a fixed string, so renaming or moving the Kotlin class does not change
     * what the format sees, and isOptional lets each key be absent on input.
     */
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.dorsazo.bbw.repository.wallet.model.request.GetGiftCardCrafterRequestBody") {
            element("sfccCustomerId", String.serializer().descriptor.nullable, isOptional = true)
            element("email", String.serializer().descriptor.nullable, isOptional = true)
            element("brand", String.serializer().descriptor.nullable, isOptional = true)
        }
    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

    /**
     * One entry per descriptor element, in the same index order.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        MediaSerializers.asNullable(String.serializer()),
        MediaSerializers.asNullable(String.serializer()),
        MediaSerializers.asNullable(String.serializer())
    )

    override fun deserialize(decoder: kotlinx.serialization.encoding.Decoder): GetGiftCardCrafterRequestBody {
        var sfccCustomerId: String? = null
        var email: String? = null
        var brand: String? = null
        val composite = decoder.beginStructure(descriptor)
        var done = false

        // Loops until the decoder reports DECODE_DONE, so keys may arrive in any order, and a key
        // given twice keeps its last value.
        while (!done) {
            when (val index = composite.decodeElementIndex(descriptor)) {
                0 -> sfccCustomerId = composite.decodeNullableSerializableElement(descriptor, 0, String.serializer(), sfccCustomerId)
                1 -> email = composite.decodeNullableSerializableElement(descriptor, 1, String.serializer(), email)
                2 -> brand = composite.decodeNullableSerializableElement(descriptor, 2, String.serializer(), brand)
                CompositeDecoder.DECODE_DONE -> done = true
                else -> throw kotlinx.serialization.UnknownFieldException(index)
            }
        }

        // endStructure has to follow the loop so the decoder finishes the object before the result
        // is built.
        composite.endStructure(descriptor)
        // No field is required, so any key that never appeared stays null here.
        return GetGiftCardCrafterRequestBody().apply {
            this.sfccCustomerId = sfccCustomerId
            this.email = email
            this.brand = brand
        }
    }

    override fun serialize(encoder: kotlinx.serialization.encoding.Encoder, value: GetGiftCardCrafterRequestBody) {
        val composite = encoder.beginStructure(descriptor)
        // shouldEncodeElementDefault is true only when the format is set to write defaults;
        // otherwise a null field is skipped, for example email = null produces no email key at all
        // rather than an explicit null.
        if (composite.shouldEncodeElementDefault(descriptor, 0) || value.sfccCustomerId != null) {
            composite.encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.sfccCustomerId)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 1) || value.email != null) {
            composite.encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.email)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 2) || value.brand != null) {
            composite.encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.brand)
        }
        composite.endStructure(descriptor)
    }
}
