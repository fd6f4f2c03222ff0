/*
 * Serializes OrderShippingMethod by hand with four nullable elements: description, id, name and
 * price. The descriptor fixes each element's index. deserialize, serialize and childSerializers
 * must all use that same order. While reading, a bit mask records each element seen, and decoding
 * fails unless all four were present, even if their values are null.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)

package app.basket.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object OrderShippingMethodSerializer : GeneratedSerializer<OrderShippingMethod> {
    /**
     * All four elements are marked non-optional, which is why deserialize demands every one of
     * them. The serial name given here appears in MissingFieldException messages.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.dorsazo.bbw.repository.basket.model.OrderShippingMethod", this, 4).also {
            it.addElement("description", isOptional = false)
            it.addElement("id", isOptional = false)
            it.addElement("name", isOptional = false)
            it.addElement("price", isOptional = false)
        }

    override fun deserialize(decoder: Decoder): OrderShippingMethod {
        val compositeDecoder = decoder.beginStructure(descriptor)
        var flag = true
        // bit mask of the elements that were read
        var i = 0
        var input: String? = null
        var input2: String? = null
        var input3: String? = null
        var input4: Float? = null
        while (flag) {
            // Indexes arrive in input order, not descriptor order. -1 is DECODE_DONE and ends the
            // loop, and any other index outside 0..3 throws UnknownFieldException.
            when (val index: Int = compositeDecoder.decodeElementIndex(descriptor)) {
                -1 -> flag = false
                0 -> {
                    // The current value is passed as the previous one. A repeated key simply
                    // replaces the earlier value while setting the same bit again.
                    input = compositeDecoder.decodeNullableSerializableElement(descriptor, index, String.serializer(), input)
                    i = 1 or i
                }
                1 -> {
                    input2 = compositeDecoder.decodeNullableSerializableElement(descriptor, index, String.serializer(), input2)
                    i = 2 or i
                }
                2 -> {
                    input3 = compositeDecoder.decodeNullableSerializableElement(descriptor, index, String.serializer(), input3)
                    i = 4 or i
                }
                3 -> {
                    input4 = compositeDecoder.decodeNullableSerializableElement(descriptor, index, Float.serializer(), input4)
                    i = 8 or i
                }
                else -> throw UnknownFieldException(index)
            }
        }
        compositeDecoder.endStructure(descriptor)
        // 0xf means bits 1, 2, 4 and 8 are all set. For example, i = 0b1011 (description, id and
        // price read) makes the first clear bit 2, so the exception names "name".
        if (i != 0xf) {
            throw MissingFieldException(descriptor.getElementName((0 until 4).first { i and (1 shl it) == 0 }), descriptor.serialName)
        }
        // Arguments are passed positionally, so their order must match the element indexes 0 to 3.
        return OrderShippingMethod(input, input2, input3, input4)
    }

    /**
     * The element serializers are listed in descriptor index order and are all nullable, matching
     * the nullable reads in deserialize.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            Float.serializer().nullable
        )
    }

    /**
     * Every element goes to the encoder in index order, nulls included. With a format that writes
     * nulls, this output passes the all-four check in deserialize.
     */
    override fun serialize(encoder: Encoder, value: OrderShippingMethod) {
        val compositeEncoder = encoder.beginStructure(descriptor)
        compositeEncoder.encodeNullableSerializableElement(this.descriptor, 0, String.serializer(), value.description)
        compositeEncoder.encodeNullableSerializableElement(this.descriptor, 1, String.serializer(), value.id)
        compositeEncoder.encodeNullableSerializableElement(this.descriptor, 2, String.serializer(), value.name)
        compositeEncoder.encodeNullableSerializableElement(this.descriptor, 3, Float.serializer(), value.price)
        compositeEncoder.endStructure(this.descriptor)
    }

    /**
     * Defers to the interface default, and no type-parameter serializers are supplied here.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return super.typeParametersSerializers()
    }
}
