/*
 * Builds the polymorphic serializer for the sealed CheckoutRootComponent.Config hierarchy. It
 * pairs each of the eighteen listed subclasses with a serializer. On encoding, the format records
 * which subclass was written by its serial name, and on decoding that name selects the serializer
 * to run. Seventeen subclasses use their own serializer(), while GiftMessagingCheckout uses the
 * hand-written GiftMessagingCheckoutSerializer object.
 */
package app.checkout2

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer

/**
 * Each call to serializer() constructs a new SealedClassSerializer; nothing is cached here.
 */
public object CheckoutConfigSerializers {
    /**
     * The two arrays are matched by position: the class at index 3, GiftMessagingCheckout, pairs
     * with GiftMessagingCheckoutSerializer at index 3. A new subclass must go into both lists at
     * the same place, since arrays of different lengths make the constructor throw. A subclass
     * left out of them cannot be serialized through this serializer.
     */
    @OptIn(InternalSerializationApi::class)
    public fun serializer(): KSerializer<CheckoutRootComponent.Config> = SealedClassSerializer<CheckoutRootComponent.Config>(
        "com.dorsazo.bbw.shared.navigation.nativeCommerce.checkout.CheckoutRootComponent.Config",
        CheckoutRootComponent.Config::class,
        arrayOf(
            CheckoutRootComponent.Config.Checkout::class,
            CheckoutRootComponent.Config.ContactInformation::class,
            CheckoutRootComponent.Config.GiftCardNotSupport::class,
            CheckoutRootComponent.Config.GiftMessagingCheckout::class,
            CheckoutRootComponent.Config.GuestLoyaltyBillingAddress::class,
            CheckoutRootComponent.Config.GuestPickupInformation::class,
            CheckoutRootComponent.Config.GuestShippingAddress::class,
            CheckoutRootComponent.Config.LoyaltyPickupInformation::class,
            CheckoutRootComponent.Config.LoyaltyPickupInformationForm::class,
            CheckoutRootComponent.Config.LoyaltyShippingAddress::class,
            CheckoutRootComponent.Config.LoyaltyShippingAddressForm::class,
            CheckoutRootComponent.Config.OrderPlace::class,
            CheckoutRootComponent.Config.Payment::class,
            CheckoutRootComponent.Config.PaymentMethod::class,
            CheckoutRootComponent.Config.PaymentSummary::class,
            CheckoutRootComponent.Config.PickupContactInformation::class,
            CheckoutRootComponent.Config.PickupLocation::class,
            CheckoutRootComponent.Config.ShippingMethod::class,
        ),
        arrayOf<KSerializer<out CheckoutRootComponent.Config>>(
            CheckoutRootComponent.Config.Checkout.serializer(),
            CheckoutRootComponent.Config.ContactInformation.serializer(),
            CheckoutRootComponent.Config.GiftCardNotSupport.serializer(),
            GiftMessagingCheckoutSerializer,
            CheckoutRootComponent.Config.GuestLoyaltyBillingAddress.serializer(),
            CheckoutRootComponent.Config.GuestPickupInformation.serializer(),
            CheckoutRootComponent.Config.GuestShippingAddress.serializer(),
            CheckoutRootComponent.Config.LoyaltyPickupInformation.serializer(),
            CheckoutRootComponent.Config.LoyaltyPickupInformationForm.serializer(),
            CheckoutRootComponent.Config.LoyaltyShippingAddress.serializer(),
            CheckoutRootComponent.Config.LoyaltyShippingAddressForm.serializer(),
            CheckoutRootComponent.Config.OrderPlace.serializer(),
            CheckoutRootComponent.Config.Payment.serializer(),
            CheckoutRootComponent.Config.PaymentMethod.serializer(),
            CheckoutRootComponent.Config.PaymentSummary.serializer(),
            CheckoutRootComponent.Config.PickupContactInformation.serializer(),
            CheckoutRootComponent.Config.PickupLocation.serializer(),
            CheckoutRootComponent.Config.ShippingMethod.serializer(),
        ),
    )
}
