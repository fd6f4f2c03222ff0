/*
 * Acts as a zero-argument factory whose kind selects what each call yields. The options are: an
 * error that never returns, a message string, a new empty object, a kotlinx.serialization
 * serializer for a navigation config singleton or a sealed type, Unit or null after reading a
 * shared value, or the main looper's thread id. Every invoke builds its result anew, so repeated
 * calls return distinct serializer and holder instances. The suppression lets the file construct
 * ObjectSerializer, which kotlinx.serialization does not expose as public API.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.functions

import android.os.Looper
import app.bag.BagNativeCommerce
import app.bag.BagScentScriptionInfoPage
import app.bag.DeliveryOptions
import app.bag.ScentScriptionPLP
import app.checkout.Checkout
import app.checkout.ContactInformation
import app.checkout2.LoyaltyPickupInformation
import app.checkout2.LoyaltyShippingAddress
import app.checkout2.PaymentMethod
import app.checkout2.PaymentSummary
import app.checkout2.PickupContactInformation
import app.created.CreatedObject
import app.errors.FailureException
import app.provided.ProvidedObject
import app.sampling.SamplingPriority
import app.saveable.RegistryLocals
import app.saveable.StateMapHolder
import app.shop.Destination
import app.shop.ScentScriptionInfoPage
import app.shop.ShopNativeCommerce
import app.sizing.ItemSizing
import app.spacing.CardSpacing
import app.spacing.ListSpacing
import app.wallet.AlternateLoyaltyOffer
import app.wallet.AlternateLoyaltyOfferSerializer
import app.wallet.LoyaltyOffer
import app.wallet.StandardLoyaltyOffer
import app.wallet.StandardLoyaltyOfferSerializer
import app.wallet.StoreOnlineChannelType
import app.wrapped.NullableWrapper
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.internal.ObjectSerializer

// Each kind produces a separate default or lazily built value.
class PageReferenceAdapter(@JvmField val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                // This kind never returns normally: the error is reported first, then
                // FailureException is thrown.
                ComposeErrors.reportError("Unexpected call to default provider")
                throw FailureException(19)
            }
            1 -> {
                // Kinds 1 and 2 read byValue and discard it; the branch result is only the message
                // text.
                SamplingPriority.byValue
                "Can't set sampling priority to unset"
            }
            2 -> {
                SamplingPriority.byValue
                "Sampling priority unset, can't lock it"
            }
            3 -> ProvidedObject()
            // Each ObjectSerializer pairs a serial name with its singleton and no annotations.
            // kotlinx.serialization writes that name and matches it when decoding, so changing it
            // stops previously encoded data from decoding to this object.
            4 -> ObjectSerializer(
                "com.dorsazo.bbw.shared.navigation.nativeCommerce.bag.BagNativeCommerceRootComponent.Config.BagNativeCommerce",
                BagNativeCommerce,
                emptyArray()
            )
            5 -> ObjectSerializer(
                "com.dorsazo.bbw.shared.navigation.nativeCommerce.bag.BagNativeCommerceRootComponent.Config.BagScentScriptionInfoPage",
                BagScentScriptionInfoPage,
                emptyArray()
            )
            6 -> ObjectSerializer(
                "com.dorsazo.bbw.shared.navigation.nativeCommerce.bag.BagNativeCommerceRootComponent.Config.DeliveryOptions",
                DeliveryOptions,
                emptyArray()
            )
            // A different GiftCardNotSupport object appears under kind 11. Each is referenced by
            // full package so that the instances stay distinct, and the serial names differ as
            // well.
            7 -> ObjectSerializer(
                "com.dorsazo.bbw.shared.navigation.nativeCommerce.bag.BagNativeCommerceRootComponent.Config.GiftCardNotSupport",
                app.bag.GiftCardNotSupport,
                emptyArray()
            )
            8 -> ObjectSerializer(
                "com.dorsazo.bbw.shared.navigation.nativeCommerce.bag.BagNativeCommerceRootComponent.Config.ScentScriptionPLP",
                ScentScriptionPLP,
                emptyArray()
            )
            9 -> ObjectSerializer(
                "com.dorsazo.bbw.shared.navigation.nativeCommerce.checkout.CheckoutRootComponent.Config.Checkout",
                Checkout,
                emptyArray()
            )
            10 -> ObjectSerializer(
                "com.dorsazo.bbw.shared.navigation.nativeCommerce.checkout.CheckoutRootComponent.Config.ContactInformation",
                ContactInformation,
                emptyArray()
            )
            11 -> ObjectSerializer(
                "com.dorsazo.bbw.shared.navigation.nativeCommerce.checkout.CheckoutRootComponent.Config.GiftCardNotSupport",
                app.checkout.GiftCardNotSupport,
                emptyArray()
            )
            12 -> ObjectSerializer(
                "com.dorsazo.bbw.shared.navigation.nativeCommerce.checkout.CheckoutRootComponent.Config.LoyaltyPickupInformation",
                LoyaltyPickupInformation,
                emptyArray()
            )
            13 -> ObjectSerializer(
                "com.dorsazo.bbw.shared.navigation.nativeCommerce.checkout.CheckoutRootComponent.Config.LoyaltyShippingAddress",
                LoyaltyShippingAddress,
                emptyArray()
            )
            14 -> ObjectSerializer(
                "com.dorsazo.bbw.shared.navigation.nativeCommerce.checkout.CheckoutRootComponent.Config.PaymentMethod",
                PaymentMethod,
                emptyArray()
            )
            15 -> ObjectSerializer(
                "com.dorsazo.bbw.shared.navigation.nativeCommerce.checkout.CheckoutRootComponent.Config.PaymentSummary",
                PaymentSummary,
                emptyArray()
            )
            16 -> ObjectSerializer(
                "com.dorsazo.bbw.shared.navigation.nativeCommerce.checkout.CheckoutRootComponent.Config.PickupContactInformation",
                PickupContactInformation,
                emptyArray()
            )
            17 -> {
                // Kinds 17, 18 and 24 read a value, drop it and return Unit.
                CardSpacing.value
                Unit
            }
            18 -> {
                ListSpacing.value
                Unit
            }
            // Returns the main thread's id as a Long. Any Exception, such as one thrown where the
            // Android Looper is unavailable, yields null instead.
            19 -> try {
                Looper.getMainLooper().thread.id
            } catch (e: Exception) {
                null
            }
            // Subclasses and their serializers are paired by position, so both arrays must list
            // StandardLoyaltyOffer before AlternateLoyaltyOffer and must have the same length.
            20 -> SealedClassSerializer(
                "com.dorsazo.bbw.repository.wallet.model.LoyaltyOffer",
                LoyaltyOffer::class,
                arrayOf(StandardLoyaltyOffer::class, AlternateLoyaltyOffer::class),
                arrayOf(StandardLoyaltyOfferSerializer, AlternateLoyaltyOfferSerializer),
                emptyArray()
            )
            // Kinds 21 and 27 register no subclasses or subclass serializers for their sealed base
            // type.
            21 -> SealedClassSerializer(
                "com.dorsazo.bbw.repository.wallet.model.StoreOnlineChannelType",
                StoreOnlineChannelType::class,
                emptyArray(),
                emptyArray(),
                emptyArray()
            )
            22 -> CreatedObject()
            23 -> NullableWrapper(null)
            24 -> {
                ItemSizing.value
                Unit
            }
            // Creates a new empty LinkedHashMap on each call, so holders never share entries, and
            // iteration follows insertion order.
            25 -> StateMapHolder(LinkedHashMap())
            26 -> {
                // Reads localRegistry and yields null, whatever the read returns.
                RegistryLocals.localRegistry
                null
            }
            27 -> SealedClassSerializer(
                "com.dorsazo.bbw.shared.navigation.nativeCommerce.shop.Destination",
                Destination::class,
                emptyArray(),
                emptyArray(),
                emptyArray()
            )
            // Any kind not matched by the branches up to here, including negative values, gets the
            // ShopNativeCommerce serializer from the final else.
            28 -> ObjectSerializer(
                "com.dorsazo.bbw.shared.navigation.nativeCommerce.shop.ShopNativeCommerceRootComponent.Config.ScentScriptionInfoPage",
                ScentScriptionInfoPage,
                emptyArray()
            )
            else -> ObjectSerializer(
                "com.dorsazo.bbw.shared.navigation.nativeCommerce.shop.ShopNativeCommerceRootComponent.Config.ShopNativeCommerce",
                ShopNativeCommerce,
                emptyArray()
            )
        }
    }
}
