/*
 * Converts CustomerRequest to and from a structure with a single required string element, email.
 * serialize writes that element at index 0 between beginStructure and endStructure. deserialize
 * reads elements until the decoder signals the end and records each email it reads in bit 1 of
 * seenMask. It passes the mask and value to CustomerRequest's secondary constructor, which throws
 * a MissingFieldException when the bit is clear, so input without email never yields an object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.basket.request

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object CustomerRequestSerializer: GeneratedSerializer<CustomerRequest> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.dorsazo.bbw.repository.basket.network.model.request.CustomerRequest",
            CustomerRequestSerializer, 1).apply {
                // false marks email as required, matching the constructor's check of bit 1.
                addElement("email", false)
            }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(StringSerializer)
    }

    override fun serialize(encoder: Encoder, value: CustomerRequest) {
        val compositeEncoder = encoder.beginStructure(descriptor)
        compositeEncoder.encodeStringElement(descriptor, 0, value.email)
        compositeEncoder.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): CustomerRequest {
        val compositeDecoder = decoder.beginStructure(descriptor)
        var email: String? = null
        var v = true
        var seenMask = 0
        while (v) {
            when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
                -1 -> {
                    v = false
                }
                0 -> {
                    // A repeated email element overwrites the earlier value; the bit is already
                    // set.
                    email = compositeDecoder.decodeStringElement(descriptor, 0)
                    seenMask = seenMask or 1
                }
                else -> {
                    // Any index outside the descriptor's single element ends decoding with an
                    // exception.
                    throw UnknownFieldException(index)
                }
            }
        }
        compositeDecoder.endStructure(descriptor)
        return CustomerRequest(seenMask, email)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return EMPTY_SERIALIZER_ARRAY
    }
}
