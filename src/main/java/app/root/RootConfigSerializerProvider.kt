/*
 * Builds the polymorphic serializer for UiState. It is a SealedClassSerializer that pairs each
 * listed subclass with a serializer, so a value is written with its type key and read back by
 * looking that key up. Single-instance types go through ObjectSerializer, which writes an empty
 * structure and returns the same INSTANCE when reading. Each call to serializer() builds a new
 * instance.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.root

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.internal.ObjectSerializer

/**
 * A UiState subclass absent from both lists cannot be encoded through this serializer, and
 * encoding it throws a SerializationException.
 */
object RootConfigSerializerProvider {
    @OptIn(InternalSerializationApi::class)
    fun serializer(): KSerializer<UiState> {
        // Order matters: the i-th class here is paired with the i-th serializer below. Both arrays
        // hold 22 entries and must stay the same length, or construction fails.
        val subclasses = arrayOf(
            AccountDetails::class,
            AddressesConfig::class,
            BonusOfferDetailPage::class,
            CheckoutRoot::class,
            CiamCreateAccount::class,
            CustomerCare::class,
            DealDetailPage::class,
            DeleteAccount::class,
            GiftCardDetailPage::class,
            LocationPermission::class,
            LoveItList::class,
            OffersDetailPage::class,
            Orders::class,
            PaymentMethods::class,
            PointsHistoryConfig::class,
            PushNotification::class,
            ResetPassword::class,
            ResetPasswordEmailConfig::class,
            RewardDetailPageConfig::class,
            TabBar::class,
            TestingMenu::class,
            WhyBalanceIsNegative::class
        )
        // The first argument is the base serial name. Each subclass's key is its serializer's
        // descriptor name, so two serializers with the same name make construction throw. Reading
        // an unregistered key fails with a SerializationException.
        return SealedClassSerializer(
            "com.dorsazo.bbw.shared.navigation.root.RootComponent.Config",
            UiState::class,
            subclasses,
            arrayOf(
                ObjectSerializer("com.dorsazo.bbw.shared.navigation.root.RootComponent.Config.AccountDetails", AccountDetails.INSTANCE, arrayOf()),
                AddressesSerializer,
                BonusOfferDetailPageSerializer,
                CheckoutRootSerializer,
                ObjectSerializer("com.dorsazo.bbw.shared.navigation.root.RootComponent.Config.CiamCreateAccount", CiamCreateAccount.INSTANCE, arrayOf()),
                ObjectSerializer("com.dorsazo.bbw.shared.navigation.root.RootComponent.Config.CustomerCare", CustomerCare.INSTANCE, arrayOf()),
                DealDetailPage.serializer(),
                ObjectSerializer("com.dorsazo.bbw.shared.navigation.root.RootComponent.Config.DeleteAccount", DeleteAccount.INSTANCE, arrayOf()),
                GiftCardDetailPage.serializer(),
                ObjectSerializer("com.dorsazo.bbw.shared.navigation.root.RootComponent.Config.LocationPermission", LocationPermission.INSTANCE, arrayOf()),
                ObjectSerializer("com.dorsazo.bbw.shared.navigation.root.RootComponent.Config.LoveItList", LoveItList.INSTANCE, arrayOf()),
                OffersDetailPage.serializer(),
                OrdersSerializer,
                PaymentMethodsSerializer,
                PointsHistorySerializer,
                ObjectSerializer("com.dorsazo.bbw.shared.navigation.root.RootComponent.Config.PushNotification", PushNotification.INSTANCE, arrayOf()),
                ObjectSerializer("com.dorsazo.bbw.shared.navigation.root.RootComponent.Config.ResetPassword", ResetPassword.INSTANCE, arrayOf()),
                ResetPasswordEmailConfig.serializer(),
                RewardDetailPageConfig.serializer(),
                ObjectSerializer("com.dorsazo.bbw.shared.navigation.root.RootComponent.Config.TabBar", TabBar.INSTANCE, arrayOf()),
                ObjectSerializer("com.dorsazo.bbw.shared.navigation.root.RootComponent.Config.TestingMenu", TestingMenu.INSTANCE, arrayOf()),
                ObjectSerializer("com.dorsazo.bbw.shared.navigation.root.RootComponent.Config.WhyBalanceIsNegative", WhyBalanceIsNegative.INSTANCE, arrayOf())
            ),
            arrayOf()
        )
    }
}
