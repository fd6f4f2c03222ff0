/*
 * Converts ModuleRequestBody to and from any kotlinx.serialization format. Decoding takes fields
 * in whatever order the format gives them, records each in a bitmask and hands that mask to the
 * body's internal constructor, which enforces the brand and nulls any unread optional field.
 * Encoding always writes the brand and writes the nullable fields only when they are set or the
 * format asks for defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package checkout.serializers

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object ModuleRequestBodySerializer : GeneratedSerializer<ModuleRequestBody> {
    /**
     * Indices 0, 1 and 2 are brand, lbCustomerID and email; only the brand is required, and both
     * decode and encode use these same indices.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.dorsazo.bbw.repository.module.network.model.request.ModuleRequestBody", ModuleRequestBodySerializer, 3)
        .apply { addElement("brand", false)
            addElement("lbCustomerID", true)
            addElement("email", true) }

    /**
     * Entries follow the element order, so indices 1 and 2 accept null.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val stringSerializer = String.serializer()
        return arrayOf(stringSerializer, stringSerializer.nullable, stringSerializer.nullable)
    }
    override fun deserialize(decoder: Decoder): ModuleRequestBody {
        var brand: String? = null
        var customerId: String? = null
        var email: String? = null
        var z: Boolean = true
        // Bits 1, 2 and 4 mark the brand, customerId and email as read.
        var i = 0
        val descriptor = this.descriptor
        val c: CompositeDecoder = decoder.beginStructure(descriptor)
        while (z) {
            // Returns CompositeDecoder.DECODE_DONE, which is -1, once the structure has no more
            // elements.
            val j: Int = c.decodeElementIndex(descriptor)
            if (j == -1) {
                z = false
            } else if (j == 0) {
                brand = c.decodeStringElement(descriptor, 0)
                i = i or 1
            } else if (j == 1) {
                customerId = c.decodeNullableSerializableElement(descriptor, 1, String.serializer(), customerId)
                i = i or 2
            } else if (j != 2) {
                // Any index outside 0 to 2 stops decoding with an exception.
                throw UnknownFieldException(j)
            } else {
                email = c.decodeNullableSerializableElement(descriptor, 2, String.serializer(), email)
                i = i or 4
            }
        }
        c.endStructure(descriptor)
        // Example: input with only brand and email gives i = 5, so customerId becomes null and the
        // brand check passes.
        return ModuleRequestBody(i, brand,
            customerId,
            email)
    }

    override fun serialize(encoder: Encoder, value: ModuleRequestBody) {
        val descriptor: SerialDescriptor = this.descriptor
        val c: CompositeEncoder = encoder.beginStructure(descriptor)
        c.encodeStringElement(descriptor, 0, value.brand)
        // A null customerId is skipped unless the format encodes defaults, so with Json defaults
        // off it is left out of the output.
        if (c.shouldEncodeElementDefault(descriptor, 1) || value.customerId != null) {
            c.encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.customerId)
        }
        if (c.shouldEncodeElementDefault(descriptor, 2) || value.email != null) {
            c.encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.email)
        }
        c.endStructure(descriptor)
    }

    /**
     * The type is not generic, so it has no type parameter serializers.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return arrayOf()
    }
}
