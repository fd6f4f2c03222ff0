/*
 * Converts OrderShippingMethod to and from kotlinx.serialization formats with an explicit
 * serializer built on the library's internal types. Its descriptor fixes four optional elements:
 * three strings, then a Float price at index 3. deserialize, serialize and childSerializers all
 * address fields by those indices, so any field change must update the descriptor and all three
 * together.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.basket.confirmation

import app.support.MediaSerializers
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.FloatSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object OrderShippingMethodSerializer : GeneratedSerializer<OrderShippingMethod> {
    /**
     * The serial name is a fixed string independent of this class's package; 4 must equal the
     * number of addElement calls.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.dorsazo.bbw.repository.basket.network.model.response.orderConfirmation.OrderShippingMethod", this, 4).apply {
            // true marks each element optional, letting absent keys decode as null; call order
            // sets indices 0 to 3.
            addElement("description", true)
            addElement("id", true)
            addElement("name", true)
            addElement("price", true)
        }

    override fun deserialize(decoder: Decoder): OrderShippingMethod {
        val dec = decoder.beginStructure(descriptor)
        var description: String? = null
        var id: String? = null
        var name: String? = null
        var price: Float? = null
        // The loop continues while done is true and stops when decodeElementIndex returns -1; any
        // index above 3 throws UnknownFieldException.
        var done = true
        while (done) {
            val index = dec.decodeElementIndex(descriptor)
            when (index) {
                -1 -> done = false
                0 -> description = dec.decodeNullableSerializableElement(descriptor, 0, StringSerializer, description)
                1 -> id = dec.decodeNullableSerializableElement(descriptor, 1, StringSerializer, id)
                2 -> name = dec.decodeNullableSerializableElement(descriptor, 2, StringSerializer, name)
                // price is the only non-string element and must use FloatSerializer here, in
                // childSerializers and in serialize alike.
                3 -> price = dec.decodeNullableSerializableElement(descriptor, 3, FloatSerializer, price)
                else -> throw UnknownFieldException(index)
            }
        }
        // Closes the structure after the loop; fields whose keys never appeared remain null in the
        // returned object.
        dec.endStructure(descriptor)
        return OrderShippingMethod(description = description, id = id, name = name, price = price)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY

    /**
     * One entry per element in index order: three nullable string serializers followed by a
     * nullable FloatSerializer.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val s0 = StringSerializer
        return arrayOf(
            MediaSerializers.asNullable(s0),
            MediaSerializers.asNullable(s0),
            MediaSerializers.asNullable(s0),
            MediaSerializers.asNullable(FloatSerializer)
        )
    }

    override fun serialize(encoder: Encoder, value: OrderShippingMethod) {
        val enc = encoder.beginStructure(descriptor)
        // Each element is written only when the format wants defaults or the value is non-null, so
        // a method with only price set encodes just price.
        if (enc.shouldEncodeElementDefault(descriptor, 0) || value.description != null) enc.encodeNullableSerializableElement(descriptor, 0, StringSerializer, value.description)
        if (enc.shouldEncodeElementDefault(descriptor, 1) || value.id != null) enc.encodeNullableSerializableElement(descriptor, 1, StringSerializer, value.id)
        if (enc.shouldEncodeElementDefault(descriptor, 2) || value.name != null) enc.encodeNullableSerializableElement(descriptor, 2, StringSerializer, value.name)
        if (enc.shouldEncodeElementDefault(descriptor, 3) || value.price != null) enc.encodeNullableSerializableElement(descriptor, 3, FloatSerializer, value.price)
        enc.endStructure(descriptor)
    }
}
