/*
 * Encodes GuestShippingAddress as a nullable shippingAddressModel at index 0 and a formType at
 * index 1, handled by LazySerializable's serializer. Each method builds its own two-slot
 * serializer table, so deserialize and serialize agree on index 1 without shared state. Unlike the
 * pickup serializer, deserialize checks the bit mask itself and then calls the primary constructor
 * with named arguments.
 */
@file:OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)

@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.checkout2

import app.modal.ShippingAddressModel
import app.modal.ShippingAddressModelSerializer
import serialization.lazy.LazySerializable
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object GuestShippingAddressSerializer : GeneratedSerializer<GuestShippingAddress> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.dorsazo.bbw.shared.navigation.nativeCommerce.checkout.CheckoutRootComponent.Config.GuestShippingAddress", this, 2).apply {
        addElement("shippingAddressModel", false)
        addElement("formType", false)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = arrayOf()

    override fun childSerializers(): Array<KSerializer<*>> {
        // The table is built anew on each call rather than cached.
        val childSerializers = arrayOf(null, LazySerializable.Companion.serializer())
        // Slot 0 of the table is not used; the nullable address serializer is given here instead.
        return arrayOf(ShippingAddressModelSerializer.nullable, childSerializers[1]!!)
    }

    override fun deserialize(decoder: Decoder): GuestShippingAddress {
        val descriptor = descriptor
        val composite = decoder.beginStructure(descriptor)
        // This is the same table as in childSerializers. Slot 1 must hold the same serializer here
        // and in serialize, or encoded data will not read back.
        val childSerializers = arrayOf(null, LazySerializable.Companion.serializer())
        var seen = 0
        var shippingAddressModel: ShippingAddressModel? = null
        var formType: LazySerializable? = null
        var reading = true

        while (reading) {
            when (val index = composite.decodeElementIndex(descriptor)) {
                -1 -> reading = false
                0 -> {
                    // Passing the prior value lets supporting decoders update it if index 0
                    // repeats. An explicit null still sets bit 1.
                    shippingAddressModel = composite.decodeNullableSerializableElement(descriptor, 0, ShippingAddressModelSerializer, shippingAddressModel)
                    seen = seen or 1
                }
                1 -> {
                    @Suppress("UNCHECKED_CAST")
                    formType = composite.decodeSerializableElement(descriptor, 1, childSerializers[1] as KSerializer<LazySerializable>, formType)
                    seen = seen or 2
                }
                else -> throw UnknownFieldException(index)
            }
        }

        composite.endStructure(descriptor)
        // Required-field checks happen here using the mask, before the constructor is called.
        if (seen and 3 != 3) kotlinx.serialization.internal.throwMissingFieldException(seen, 3, descriptor)
        return GuestShippingAddress(shippingAddressModel = shippingAddressModel, formType = formType!!)
    }

    override fun serialize(encoder: Encoder, value: GuestShippingAddress) {
        val descriptor = descriptor
        val composite = encoder.beginStructure(descriptor)
        val childSerializers = arrayOf(null, LazySerializable.Companion.serializer())
        // A null address is written explicitly, so on decode it counts as present and passes the
        // mask.
        composite.encodeNullableSerializableElement(descriptor, 0, ShippingAddressModelSerializer, value.shippingAddressModel)
        @Suppress("UNCHECKED_CAST")
        composite.encodeSerializableElement(descriptor, 1, childSerializers[1] as KSerializer<LazySerializable>, value.formType)
        composite.endStructure(descriptor)
    }
}
