/*
 * Converts GuestLoyaltyBillingAddress to and from any kotlinx format through a two-element
 * descriptor, with each address delegated to its own serializer wrapped to allow null. deserialize
 * loops over the element indexes the decoder reports, marks each one it sees in a bitmask, and
 * rejects input that lacks either key. serialize always writes both elements, nulls included.
 * Index 0 is billingAddress and index 1 is shippingAddress in the descriptor, childSerializers and
 * both methods, and these must stay in step.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.checkout2

import app.basket.model.BillingAddressData
import app.basket.model.BillingAddressDataSerializer
import app.basket.model.ShippingAddressData
import app.basket.model.ShippingAddressDataSerializer
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object GuestLoyaltyBillingAddressSerializer : GeneratedSerializer<GuestLoyaltyBillingAddress> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.dorsazo.bbw.shared.navigation.nativeCommerce.checkout.CheckoutRootComponent.Config.GuestLoyaltyBillingAddress", this@GuestLoyaltyBillingAddressSerializer, 2).apply {
            // false marks both elements as not optional: the properties have no defaults, so a key
            // holding null is accepted but a missing key is not.
            addElement("billingAddress", false)
            addElement("shippingAddress", false)
        }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray<KSerializer<*>>()

    /**
     * nullable lets the format record a null address without calling the address serializer.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf<KSerializer<*>>(
        BillingAddressDataSerializer.nullable,
        ShippingAddressDataSerializer.nullable
    )

    override fun deserialize(decoder: Decoder): GuestLoyaltyBillingAddress {
        val descriptor = descriptor
        val compositeDecoder = decoder.beginStructure(descriptor)
        // Bit 1 means billingAddress was seen and bit 2 means shippingAddress was seen.
        var bitMask0 = 0
        var billingAddress: BillingAddressData? = null
        var shippingAddress: ShippingAddressData? = null
        var decodeSequentially = false
        decodeSequentially = true
        while (decodeSequentially) {
            when (val elementIndex = compositeDecoder.decodeElementIndex(descriptor)) {
                -1 -> decodeSequentially = false
                0 -> {
                    // previousValue passes back the value from any earlier occurrence of this key;
                    // on the first occurrence it is null.
                    billingAddress = compositeDecoder.decodeNullableSerializableElement(
                        deserializer = BillingAddressDataSerializer,
                        descriptor = descriptor,
                        index = 0,
                        previousValue = billingAddress
                    )
                    // The bit is set even when the decoded address is null, which is why an
                    // explicit null satisfies the required check.
                    bitMask0 = bitMask0 or 1
                }
                1 -> {
                    shippingAddress = compositeDecoder.decodeNullableSerializableElement(
                        descriptor = descriptor,
                        index = 1,
                        deserializer = ShippingAddressDataSerializer,
                        previousValue = shippingAddress
                    )
                    bitMask0 = bitMask0 or 2
                }
                else -> throw UnknownFieldException(elementIndex)
            }
        }
        compositeDecoder.endStructure(descriptor)
        // both elements are required, even when null
        if ((bitMask0 and 3) != 3) {
            // Example: input with only billingAddress gives bitMask0 = 1, and 1 and 3 = 1, so
            // decoding fails and reports shippingAddress as missing.
            throwMissingFieldException(bitMask0, 3, descriptor)
        }
        return GuestLoyaltyBillingAddress(
            billingAddress = billingAddress,
            shippingAddress = shippingAddress
        )
    }

    override fun serialize(encoder: Encoder, value: GuestLoyaltyBillingAddress) {
        val descriptor = descriptor
        val compositeEncoder = encoder.beginStructure(descriptor)
        // Unlike the optional CVV flags, both addresses are written unconditionally, so a null
        // address is encoded as an explicit null.
        compositeEncoder.encodeNullableSerializableElement(
            descriptor = descriptor,
            index = 0,
            serializer = BillingAddressDataSerializer,
            value = value.billingAddress
        )
        compositeEncoder.encodeNullableSerializableElement(
            descriptor = descriptor,
            index = 1,
            serializer = ShippingAddressDataSerializer,
            value = value.shippingAddress
        )
        compositeEncoder.endStructure(descriptor)
    }
}
