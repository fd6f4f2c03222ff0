/*
 * Converts CreateBasketRequest to and from a structure with one optional, nullable string element
 * named c_preferredStore. serialize opens a structure on the encoder, writes the element only
 * under the condition noted below, and closes the structure. deserialize loops over the element
 * indices the decoder yields and stores the value. It records in a bit mask that the element was
 * seen, then passes the mask and value to the secondary constructor, which keeps the value only if
 * bit 1 is set. Any index other than 0 or the end marker aborts with UnknownFieldException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.basket.request

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object CreateBasketRequestSerializer: GeneratedSerializer<CreateBasketRequest> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.dorsazo.bbw.repository.basket.network.model.request.CreateBasketRequest",
            CreateBasketRequestSerializer, 1).apply {
                // Marked optional, so input without c_preferredStore decodes to a request whose
                // fromStoreId is null.
                addElement("c_preferredStore", true)
            }

    override fun childSerializers(): Array<KSerializer<*>> {
        // One nullable string serializer per element, in descriptor order.
        return arrayOf<KSerializer<*>>(StringSerializer.nullable)
    }

    override fun serialize(encoder: Encoder, value: CreateBasketRequest) {
        val compositeEncoder = encoder.beginStructure(descriptor)
        // The store id is written when defaults are encoded or when it is set.
        if (compositeEncoder.B(descriptor) || value.fromStoreId != null) {
            compositeEncoder.i(descriptor, 0, StringSerializer, value.fromStoreId)
        }
        compositeEncoder.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): CreateBasketRequest {
        var fromStoreId: String? = null
        val compositeDecoder = decoder.beginStructure(descriptor)
        var v = true
        var i = 0
        while (v) {
            when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
                -1 -> {
                    v = false
                }
                0 -> {
                    fromStoreId = compositeDecoder.g(descriptor, 0, StringSerializer, fromStoreId)
                    i = i or 1
                }
                else -> {
                    throw UnknownFieldException(index)
                }
            }
        }
        compositeDecoder.endStructure(descriptor)
        return CreateBasketRequest(i, fromStoreId)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return EMPTY_SERIALIZER_ARRAY
    }
}
