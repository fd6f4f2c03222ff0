/*
 * Reads and writes Shipment objects for kotlinx.serialization by hand, mapping twenty nullable
 * properties to serial names, several of which carry a c_ prefix or a different spelling from the
 * property. The descriptor fixes an index for each element. That same index is used by the when
 * branches in deserialize, by the position in childSerializers and by the element number in
 * serialize, so all four must change together. Decoding collects values in local variables by
 * index and builds the Shipment once the decoder is done. Encoding walks the indices in order, and
 * two nested objects are handled by their own serializers.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package basket.response

import app.support.MediaSerializers
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.FloatSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object ShipmentSerializer : GeneratedSerializer<Shipment> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.dorsazo.bbw.repository.basket.network.model.response.Shipment", ShipmentSerializer, 20).apply {
            // The second argument marks every element optional, so input lacking a key still
            // decodes and leaves that property null.
            addElement("shippingTotal", true)
            // Serial names, not property names, are matched against the input: a key c_itemCount
            // fills itemCount, while a plain itemCount key is not recognised by this descriptor.
            addElement("c_itemCount", true)
            addElement("c_shipmentType", true)
            // Example: an input key c_fromStoreId with value "S12" ends up as shipmentStoreId =
            // "S12"; the property name never appears on the wire.
            addElement("c_fromStoreId", true)
            addElement("shipmentId", true)
            addElement("shippingAddress", true)
            addElement("shippingMethod", true)
            addElement("shippingStatus", true)
            addElement("shippingTotalTax", true)
            addElement("taxTotal", true)
            addElement("c_smsOptIn", true)
            addElement("c_smsContactNumber", true)
            // The spelling differs in case: the serial name uses pickup and the property uses
            // pickUp, so renaming either side alone breaks the mapping.
            addElement("c_pickupPersonFirstName", true)
            addElement("c_pickupPersonLastName", true)
            addElement("gift", true)
            addElement("giftMessage", true)
            addElement("c_taxDeliveryFeeName", true)
            addElement("c_taxDeliveryFee", true)
            addElement("c_bagFeeName", true)
            addElement("c_bagFeeCharge", true)
        }

    /**
     * Starts a structure and loops over the element indices the decoder reports, storing each
     * decoded value in the local for that index. Only after the loop does it build the Shipment.
     */
    override fun deserialize(decoder: Decoder): Shipment {
        val desc = descriptor
        val S = decoder.beginStructure(desc)
        // All locals start null, so any element missing from the input yields null whatever
        // defaults Shipment declares.
        var l0: Float? = null
        var l1: Float? = null
        var l2: String? = null
        var l3: String? = null
        var l4: String? = null
        var l5: ShippingAddress? = null
        var l6: ShippingMethod? = null
        var l7: String? = null
        var l8: Float? = null
        var l9: Float? = null
        var l10: Boolean? = null
        var l11: String? = null
        var l12: String? = null
        var l13: String? = null
        var l14: Boolean? = null
        var l15: String? = null
        var l16: String? = null
        var l17: Float? = null
        var l18: String? = null
        var l19: Float? = null
        // Keys may arrive in any order, since each is dispatched by its index; -1 is the decoder's
        // signal that no elements remain.
        loop@ while (true) {
            val idx = S.decodeElementIndex(desc)
            when (idx) {
                -1 -> break@loop
                0 -> {
                    // The current local is passed as the previous value; for a repeated key, the
                    // local ends up holding the later decoded value.
                    l0 = S.decodeNullableSerializableElement(desc, 0, FloatSerializer, l0)
                }
                1 -> {
                    l1 = S.decodeNullableSerializableElement(desc, 1, FloatSerializer, l1)
                }
                2 -> {
                    l2 = S.decodeNullableSerializableElement(desc, 2, StringSerializer, l2)
                }
                3 -> {
                    l3 = S.decodeNullableSerializableElement(desc, 3, StringSerializer, l3)
                }
                4 -> {
                    l4 = S.decodeNullableSerializableElement(desc, 4, StringSerializer, l4)
                }
                5 -> {
                    // The nested address is handed to ShippingAddressSerializer, which reads its
                    // whole sub-structure before control returns to this loop.
                    l5 = S.decodeNullableSerializableElement(desc, 5, ShippingAddressSerializer, l5)
                }
                6 -> {
                    l6 = S.decodeNullableSerializableElement(desc, 6, ShippingMethodSerializer, l6)
                }
                7 -> {
                    l7 = S.decodeNullableSerializableElement(desc, 7, StringSerializer, l7)
                }
                8 -> {
                    l8 = S.decodeNullableSerializableElement(desc, 8, FloatSerializer, l8)
                }
                9 -> {
                    l9 = S.decodeNullableSerializableElement(desc, 9, FloatSerializer, l9)
                }
                10 -> {
                    l10 = S.decodeNullableSerializableElement(desc, 10, BooleanSerializer, l10)
                }
                11 -> {
                    l11 = S.decodeNullableSerializableElement(desc, 11, StringSerializer, l11)
                }
                12 -> {
                    l12 = S.decodeNullableSerializableElement(desc, 12, StringSerializer, l12)
                }
                13 -> {
                    l13 = S.decodeNullableSerializableElement(desc, 13, StringSerializer, l13)
                }
                14 -> {
                    l14 = S.decodeNullableSerializableElement(desc, 14, BooleanSerializer, l14)
                }
                15 -> {
                    l15 = S.decodeNullableSerializableElement(desc, 15, StringSerializer, l15)
                }
                16 -> {
                    l16 = S.decodeNullableSerializableElement(desc, 16, StringSerializer, l16)
                }
                17 -> {
                    l17 = S.decodeNullableSerializableElement(desc, 17, FloatSerializer, l17)
                }
                18 -> {
                    l18 = S.decodeNullableSerializableElement(desc, 18, StringSerializer, l18)
                }
                19 -> {
                    l19 = S.decodeNullableSerializableElement(desc, 19, FloatSerializer, l19)
                }
                else -> throw UnknownFieldException(idx)
            }
        }
        // Closes the structure opened by beginStructure; the decoder expects this pair, so the
        // call must come after the loop and before the return.
        S.endStructure(desc)
        // Named arguments make the result independent of Shipment's parameter order, but each lN
        // must still match the property whose serial name sits at index N.
        return Shipment(
            shippingTotal = l0,
            itemCount = l1,
            shipmentType = l2,
            shipmentStoreId = l3,
            shipmentId = l4,
            shippingAddress = l5,
            shippingMethod = l6,
            shippingStatus = l7,
            shippingTotalTax = l8,
            taxTotal = l9,
            smsOptIn = l10,
            smsContactNumber = l11,
            pickUpPersonFirstName = l12,
            pickUpPersonLastName = l13,
            gift = l14,
            giftMessage = l15,
            taxDeliveryFeeName = l16,
            taxDeliveryFee = l17,
            bagFeeName = l18,
            bagFeeCharge = l19
        )
    }

    /**
     * Shipment has no type parameters, so no serializers are reported for them.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY

    /**
     * Entry N must describe the same type as descriptor element N and as the branch for index N in
     * deserialize; for example, entry 5 is ShippingAddressSerializer.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        MediaSerializers.asNullable(FloatSerializer),
        MediaSerializers.asNullable(FloatSerializer),
        MediaSerializers.asNullable(StringSerializer),
        MediaSerializers.asNullable(StringSerializer),
        MediaSerializers.asNullable(StringSerializer),
        MediaSerializers.asNullable(ShippingAddressSerializer),
        MediaSerializers.asNullable(ShippingMethodSerializer),
        MediaSerializers.asNullable(StringSerializer),
        MediaSerializers.asNullable(FloatSerializer),
        MediaSerializers.asNullable(FloatSerializer),
        MediaSerializers.asNullable(BooleanSerializer),
        MediaSerializers.asNullable(StringSerializer),
        MediaSerializers.asNullable(StringSerializer),
        MediaSerializers.asNullable(StringSerializer),
        MediaSerializers.asNullable(BooleanSerializer),
        MediaSerializers.asNullable(StringSerializer),
        MediaSerializers.asNullable(StringSerializer),
        MediaSerializers.asNullable(FloatSerializer),
        MediaSerializers.asNullable(StringSerializer),
        MediaSerializers.asNullable(FloatSerializer)
    )

    /**
     * Opens a structure, writes the chosen elements in ascending index order, then closes it.
     */
    override fun serialize(encoder: Encoder, value: Shipment) {
        val desc = descriptor
        val E = encoder.beginStructure(desc)
        // Null fields are written only when the encoder asks for default values too
        if (E.B(desc) || value.shippingTotal != null) {
            E.encodeNullableSerializableElement(desc, 0, FloatSerializer, value.shippingTotal)
        }
        if (E.B(desc) || value.itemCount != null) {
            E.encodeNullableSerializableElement(desc, 1, FloatSerializer, value.itemCount)
        }
        if (E.B(desc) || value.shipmentType != null) {
            E.encodeNullableSerializableElement(desc, 2, StringSerializer, value.shipmentType)
        }
        if (E.B(desc) || value.shipmentStoreId != null) {
            E.encodeNullableSerializableElement(desc, 3, StringSerializer, value.shipmentStoreId)
        }
        if (E.B(desc) || value.shipmentId != null) {
            E.encodeNullableSerializableElement(desc, 4, StringSerializer, value.shipmentId)
        }
        if (E.B(desc) || value.shippingAddress != null) {
            // A present address is written as a nested structure by ShippingAddressSerializer
            // under the name shippingAddress.
            E.encodeNullableSerializableElement(desc, 5, ShippingAddressSerializer, value.shippingAddress)
        }
        if (E.B(desc) || value.shippingMethod != null) {
            E.encodeNullableSerializableElement(desc, 6, ShippingMethodSerializer, value.shippingMethod)
        }
        if (E.B(desc) || value.shippingStatus != null) {
            E.encodeNullableSerializableElement(desc, 7, StringSerializer, value.shippingStatus)
        }
        if (E.B(desc) || value.shippingTotalTax != null) {
            E.encodeNullableSerializableElement(desc, 8, FloatSerializer, value.shippingTotalTax)
        }
        if (E.B(desc) || value.taxTotal != null) {
            E.encodeNullableSerializableElement(desc, 9, FloatSerializer, value.taxTotal)
        }
        if (E.B(desc) || value.smsOptIn != null) {
            E.encodeNullableSerializableElement(desc, 10, BooleanSerializer, value.smsOptIn)
        }
        if (E.B(desc) || value.smsContactNumber != null) {
            E.encodeNullableSerializableElement(desc, 11, StringSerializer, value.smsContactNumber)
        }
        if (E.B(desc) || value.pickUpPersonFirstName != null) {
            // Element 12 is written under c_pickupPersonFirstName, the serial name, not under the
            // property name pickUpPersonFirstName.
            E.encodeNullableSerializableElement(desc, 12, StringSerializer, value.pickUpPersonFirstName)
        }
        if (E.B(desc) || value.pickUpPersonLastName != null) {
            E.encodeNullableSerializableElement(desc, 13, StringSerializer, value.pickUpPersonLastName)
        }
        if (E.B(desc) || value.gift != null) {
            E.encodeNullableSerializableElement(desc, 14, BooleanSerializer, value.gift)
        }
        if (E.B(desc) || value.giftMessage != null) {
            E.encodeNullableSerializableElement(desc, 15, StringSerializer, value.giftMessage)
        }
        if (E.B(desc) || value.taxDeliveryFeeName != null) {
            E.encodeNullableSerializableElement(desc, 16, StringSerializer, value.taxDeliveryFeeName)
        }
        if (E.B(desc) || value.taxDeliveryFee != null) {
            E.encodeNullableSerializableElement(desc, 17, FloatSerializer, value.taxDeliveryFee)
        }
        if (E.B(desc) || value.bagFeeName != null) {
            E.encodeNullableSerializableElement(desc, 18, StringSerializer, value.bagFeeName)
        }
        if (E.B(desc) || value.bagFeeCharge != null) {
            E.encodeNullableSerializableElement(desc, 19, FloatSerializer, value.bagFeeCharge)
        }
        // Closes the structure begun at the top of serialize; the encoder expects this call to
        // pair with beginStructure.
        E.endStructure(desc)
    }
}
