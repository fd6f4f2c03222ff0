/*
 * kotlinx.serialization serializer for LoyaltyShippingAddressForm, built on the library's internal
 * GeneratedSerializer API, which the file-level Suppress and OptIn allow. The descriptor,
 * childSerializers, serialize and deserialize all share one layout: a nullable
 * ShippingAddressModel at index 0 and formType at index 1. The formType serializer always comes
 * from LoyaltyShippingAddressForm.serializers[1], so that array's order must stay in step with
 * these indices.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.checkout2

import app.modal.ShippingAddressModel
import app.modal.ShippingAddressModelSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import serialization.lazy.LazySerializable

internal object LoyaltyShippingAddressFormSerializer : GeneratedSerializer<LoyaltyShippingAddressForm> {
    /**
     * The serial name and the element count 2 must match the two addElement calls below, and any
     * data already written under this name.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.dorsazo.bbw.shared.navigation.nativeCommerce.checkout.CheckoutRootComponent.Config.LoyaltyShippingAddressForm",
            this,
            2)
            .apply {
                // Both elements are marked not optional, so deserialize checks that both were
                // found.
                addElement("shippingAddressModel",
                    false)
                addElement("formType",
                    false)
            }

    override fun childSerializers(): Array<KSerializer<*>> {
        // Array positions match element indices: 0 is the nullable ShippingAddressModel
        // serializer, 1 is taken from the form's own serializers array.
        return arrayOf<KSerializer<*>>(ShippingAddressModelSerializer.nullable,
            LoyaltyShippingAddressForm.serializers[1] as KSerializer<*>)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder,
                           value: LoyaltyShippingAddressForm) {
        // Both elements are written in index order inside one structure, which endStructure
        // closes.
        val output = encoder.beginStructure(descriptor)
        // The nullable variant lets a null shippingAddressModel be written.
        output.encodeNullableSerializableElement(descriptor,
            0,
            ShippingAddressModelSerializer,
            value.shippingAddressModel)
        // The cast to KSerializer<LazySerializable> is unchecked, so serializers[1] must really
        // handle LazySerializable values.
        output.encodeSerializableElement(descriptor,
            1,
            LoyaltyShippingAddressForm.serializers[1] as KSerializer<LazySerializable>,
            value.formType)
        output.endStructure(descriptor)
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): LoyaltyShippingAddressForm {
        val input = decoder.beginStructure(descriptor)
        val serializers = LoyaltyShippingAddressForm.serializers
        // Both locals start as null and are filled as elements arrive, in any order; each decode
        // receives the value read so far.
        var shippingAddressModel = null as ShippingAddressModel?
        var formType = null as LazySerializable?
        // Bit mask of the elements read so far.
        var seenFields = 0
        var readMore = true
        while (readMore) {
            // decodeElementIndex returns the index of the next present element, or -1
            // (DECODE_DONE) once the structure ends, which stops the loop.
            val index = input.decodeElementIndex(descriptor)
            // Any other index, including the library's code for an unknown name, ends in
            // UnknownFieldException.
            when (index) {
                -1 -> readMore = false
                0 -> {
                    shippingAddressModel = input.decodeNullableSerializableElement(descriptor,
                        0,
                        ShippingAddressModelSerializer,
                        shippingAddressModel) as ShippingAddressModel?
                    seenFields = seenFields or 1
                }

                1 -> {
                    formType = input.decodeSerializableElement(descriptor,
                        1,
                        serializers[1] as KSerializer<LazySerializable>,
                        formType) as LazySerializable?
                    seenFields = seenFields or 2
                }

                else -> throw UnknownFieldException(index)
            }
        }
        // The structure is closed before the required-field check.
        input.endStructure(descriptor)
        // The mask tells missing elements from ones that were read: both are required.
        if (seenFields and 3 != 3) kotlinx.serialization.internal.throwMissingFieldException(seenFields, 3, descriptor)
        // Example: if only formType was read, the mask is 2, and 2 and 3 is 2, not 3, so the check
        // above throws. Reaching this line therefore means formType was set and the !! holds,
        // while shippingAddressModel can still be null if it was encoded as null.
        return LoyaltyShippingAddressForm(shippingAddressModel,
            formType!!)
    }
}
