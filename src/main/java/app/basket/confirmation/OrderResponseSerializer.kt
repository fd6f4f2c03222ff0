/*
 * Encodes and decodes OrderResponse by hand in the form the serialization plugin emits, which
 * needs these suppressions to reach the runtime's internal classes. The descriptor fixes seven
 * elements by index and name. deserialize maps each decoded index to a local variable and a bit in
 * a mask, then builds the object, and serialize writes the same indices in order. Both directions
 * take the two list serializers from OrderResponse.childSerializers, so that array and the
 * descriptor must stay in step.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
@file:OptIn(InternalSerializationApi::class)

package app.basket.confirmation

import app.basket.confirmation.CustomerInfo as LoadingState
import app.basket.confirmation.CustomerInfoSerializer as UiHelpers
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.FloatSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * Serializer for [OrderResponse], written in the shape the serialization
 * plugin generates; it relies on the runtime's internal helpers.
 */
object OrderResponseSerializer : GeneratedSerializer<OrderResponse> {

    /**
     * The elements are added in constructor order, so index n is the nth OrderResponse property,
     * and the count 7 must equal the number of addElement calls. The serial name is a fixed string
     * that does not follow this class's package.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.dorsazo.bbw.repository.basket.network.model.response.orderConfirmation.OrderResponse", this, 7).apply {
        // The key is orderNo while the property is orderNumber. The true flag marks the element
        // optional, so its absence is not an error.
        addElement("orderNo", true)
        addElement("orderToken", true)
        // customerInfo is the only element added with optional set to false, matching the only
        // property without a default.
        addElement("customerInfo", false)
        addElement("creationDate", true)
        addElement("orderTotal", true)
        addElement("productItems", true)
        addElement("shipments", true)
    }

    override fun deserialize(decoder: Decoder): OrderResponse {
        val dec = decoder.beginStructure(descriptor)
        val cs = OrderResponse.childSerializers
        // Bit 1 shl i records that element i was seen; for example, customerInfo at index 2 sets
        // 4.
        var bitMask1 = 0
        var local0: String? = null
        var local1: String? = null
        var local2: LoadingState? = null
        var local3: String? = null
        var local4: Float? = null
        var local5: List<OrderProductItem?>? = null
        var local6: List<OrderShipment?>? = null

        var loop = true
        while (loop) {
            // The decoder reports elements in input order; DECODE_DONE ends the loop, and any
            // index outside 0 to 6 raises UnknownFieldException.
            when (val i = dec.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> loop = false
                0 -> {
                    local0 = dec.decodeNullableSerializableElement(descriptor, 0, StringSerializer, local0)
                    bitMask1 = bitMask1 or 1
                }
                1 -> {
                    local1 = dec.decodeNullableSerializableElement(descriptor, 1, StringSerializer, local1)
                    bitMask1 = bitMask1 or 2
                }
                2 -> {
                    // customerInfo takes the non-null decode path with the UiHelpers serializer,
                    // unlike every other element.
                    local2 = dec.decodeSerializableElement(descriptor, 2, UiHelpers, local2)
                    bitMask1 = bitMask1 or 4
                }
                3 -> {
                    local3 = dec.decodeNullableSerializableElement(descriptor, 3, StringSerializer, local3)
                    bitMask1 = bitMask1 or 8
                }
                4 -> {
                    local4 = dec.decodeNullableSerializableElement(descriptor, 4, FloatSerializer, local4)
                    bitMask1 = bitMask1 or 16
                }
                5 -> {
                    // This unchecked cast is covered by the file-level UNCHECKED_CAST suppression.
                    // Entry 5 is a list serializer of nullable OrderProductItem, so entries inside
                    // the list may themselves be null.
                    local5 = dec.decodeNullableSerializableElement(descriptor, 5, cs[5] as KSerializer<List<OrderProductItem?>>, local5)
                    bitMask1 = bitMask1 or 32
                }
                6 -> {
                    local6 = dec.decodeNullableSerializableElement(descriptor, 6, cs[6] as KSerializer<List<OrderShipment?>>, local6)
                    bitMask1 = bitMask1 or 64
                }
                else -> throw UnknownFieldException(i)
            }
        }
        // Closes the read opened by beginStructure once DECODE_DONE has been returned.
        dec.endStructure(descriptor)
        // customerInfo is the only required element.
        if (4 != (bitMask1 and 4)) {
            // Example: input with only orderNo and orderTotal leaves bitMask1 at 1 or 16 = 17.
            // Since 17 and 4 is 0, this call throws and uses the descriptor to name customerInfo
            // as missing.
            throwMissingFieldException(bitMask1, 4, descriptor)
        }
        // The !! cannot fail once the check passes, because bit 4 is set only where local2 was
        // assigned a non-null decoded value. Elements that were never seen stay null, which equals
        // their defaults.
        return OrderResponse(local0, local1, local2!!, local3, local4, local5, local6)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return EMPTY_SERIALIZER_ARRAY
    }

    /**
     * Returns one serializer per element in descriptor order, nullable wherever the property is
     * nullable. The plugin-generated descriptor uses these to describe each element.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val cs = OrderResponse.childSerializers
        return arrayOf(
            StringSerializer.nullable,
            StringSerializer.nullable,
            UiHelpers,
            StringSerializer.nullable,
            FloatSerializer.nullable,
            (cs[5] as KSerializer<List<OrderProductItem?>>).nullable,
            (cs[6] as KSerializer<List<OrderShipment?>>).nullable,
        )
    }

    /**
     * Every element except customerInfo is written only when it is non-null or when the encoder
     * asks for defaults. With Json, that request follows encodeDefaults, so a null orderToken is
     * left out unless encodeDefaults is on.
     */
    override fun serialize(encoder: Encoder, value: OrderResponse) {
        val desc = descriptor
        val enc = encoder.beginStructure(desc)
        val cs = OrderResponse.childSerializers


        if (enc.shouldEncodeElementDefault(desc, 0) || value.orderNumber != null) {
            enc.encodeNullableSerializableElement(desc, 0, StringSerializer, value.orderNumber)
        }
        if (enc.shouldEncodeElementDefault(desc, 1) || value.orderToken != null) {
            enc.encodeNullableSerializableElement(desc, 1, StringSerializer, value.orderToken)
        }

        // There is no default check here, because customerInfo has no default, so it is written on
        // every call.
        enc.encodeSerializableElement(desc, 2, UiHelpers, value.customerInfo)

        if (enc.shouldEncodeElementDefault(desc, 3) || value.creationDate != null) {
            enc.encodeNullableSerializableElement(desc, 3, StringSerializer, value.creationDate)
        }
        if (enc.shouldEncodeElementDefault(desc, 4) || value.orderTotal != null) {
            enc.encodeNullableSerializableElement(desc, 4, FloatSerializer, value.orderTotal)
        }
        if (enc.shouldEncodeElementDefault(desc, 5) || value.productItems != null) {
            // Uses the same cs[5] cast as deserialize, so the list is written with the same
            // serializer it is read with.
            enc.encodeNullableSerializableElement(desc, 5, cs[5] as KSerializer<List<OrderProductItem?>>, value.productItems)
        }
        if (enc.shouldEncodeElementDefault(desc, 6) || value.shipments != null) {
            enc.encodeNullableSerializableElement(desc, 6, cs[6] as KSerializer<List<OrderShipment?>>, value.shipments)
        }
        enc.endStructure(desc)
    }
}
