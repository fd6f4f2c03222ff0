/*
 * Converts UpdateQuantityRequest to and from kotlinx.serialization formats using two optional
 * elements: index 0 for the store id and index 1 for the quantity. Decoding reads keys in any
 * order until DECODE_DONE and leaves a missing one null. Encoding skips a null property unless the
 * format asks for defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package basket.response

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

@OptIn(InternalSerializationApi::class)
object UpdateQuantityRequestSerializer : GeneratedSerializer<UpdateQuantityRequest> {
    override val descriptor: SerialDescriptor =
        object : PluginGeneratedSerialDescriptor("com.dorsazo.bbw.repository.basket.network.model.response.UpdateQuantityRequest", this, 2) {
            init {
                // The key is c_fromStoreId, not the property name. Input that uses fromStoreId
                // does not fill index 0, and output always carries the prefixed key.
                addElement("c_fromStoreId", isOptional = true)
                addElement("quantity", isOptional = true)
            }
        }

    /**
     * Order must match the descriptor: a nullable String for index 0, then a nullable Int for
     * index 1.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf<KSerializer<*>>(
            String.serializer().nullable, Int.serializer().nullable
        )
    }

    override fun deserialize(decoder: Decoder): UpdateQuantityRequest {
        val dec: CompositeDecoder = decoder.beginStructure(descriptor)
        var seen1 = 0
        var fromStoreId: String? = null
        var quantity: Int? = null
        loop@ while (true) {
            when (val i = dec.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> {
                    fromStoreId = dec.decodeNullableSerializableElement(descriptor, 0, String.serializer(), fromStoreId); seen1 = seen1 or 0b1
                }
                1 -> {
                    // An explicit null in the input leaves quantity null, the same result as an
                    // absent key.
                    quantity = dec.decodeNullableSerializableElement(descriptor, 1, Int.serializer(), quantity); seen1 = seen1 or 0b10
                }
                else -> throw UnknownFieldException(i)
            }
        }
        dec.endStructure(descriptor)
        return UpdateQuantityRequest(fromStoreId, quantity)
    }

    override fun serialize(encoder: Encoder, value: UpdateQuantityRequest) {
        val enc: CompositeEncoder = encoder.beginStructure(descriptor)
        // With default settings, UpdateQuantityRequest(quantity = 2) writes only quantity, while a
        // format that encodes defaults also writes c_fromStoreId as null.
        if (enc.shouldEncodeElementDefault(descriptor, 0) || value.fromStoreId != null) {
            enc.encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.fromStoreId)
        }
        if (enc.shouldEncodeElementDefault(descriptor, 1) || value.quantity != null) {
            enc.encodeNullableSerializableElement(descriptor, 1, Int.serializer(), value.quantity)
        }
        enc.endStructure(descriptor)
    }

    /**
     * UpdateQuantityRequest is not generic, so the array is empty.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return emptyArray()
    }
}
