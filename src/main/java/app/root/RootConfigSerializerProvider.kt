package app.root

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.internal.ObjectSerializer

object RootConfigSerializerProvider {
    @OptIn(InternalSerializationApi::class)
    fun serializer(): KSerializer<UiState> {
        // Each class must sit at the same position as its serializer in the array below; the two
        // arrays are matched by index.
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
        // The serial names passed here must match the names that were written earlier, or restored
        // state fails to decode.
        return SealedClassSerializer(
            "com.dorsazo.bbw.shared.navigation.root.RootComponent.Config",
            UiState::class,
            subclasses,
            arrayOf(
                ObjectSerializer("com.dorsazo.bbw.shared.navigation.root.RootComponent.Config.AccountDetails", AccountDetails, arrayOf()),
                AddressesSerializer,
                BonusOfferDetailPageSerializer,
                CheckoutRootSerializer,
                ObjectSerializer("com.dorsazo.bbw.shared.navigation.root.RootComponent.Config.CiamCreateAccount", CiamCreateAccount, arrayOf()),
                ObjectSerializer("com.dorsazo.bbw.shared.navigation.root.RootComponent.Config.CustomerCare", CustomerCare, arrayOf()),
                DealDetailPageSerializer,
                ObjectSerializer("com.dorsazo.bbw.shared.navigation.root.RootComponent.Config.DeleteAccount", DeleteAccount, arrayOf()),
                GiftCardDetailPageSerializer,
                ObjectSerializer("com.dorsazo.bbw.shared.navigation.root.RootComponent.Config.LocationPermission", LocationPermission, arrayOf()),
                ObjectSerializer("com.dorsazo.bbw.shared.navigation.root.RootComponent.Config.LoveItList", LoveItList, arrayOf()),
                OffersDetailPageSerializer,
                OrdersSerializer,
                PaymentMethodsSerializer,
                PointsHistorySerializer,
                ObjectSerializer("com.dorsazo.bbw.shared.navigation.root.RootComponent.Config.PushNotification", PushNotification, arrayOf()),
                ObjectSerializer("com.dorsazo.bbw.shared.navigation.root.RootComponent.Config.ResetPassword", ResetPassword, arrayOf()),
                ResetPasswordEmailSerializer,
                RewardDetailPageSerializer,
                ObjectSerializer("com.dorsazo.bbw.shared.navigation.root.RootComponent.Config.TabBar", TabBar, arrayOf()),
                ObjectSerializer("com.dorsazo.bbw.shared.navigation.root.RootComponent.Config.TestingMenu", TestingMenu, arrayOf()),
                ObjectSerializer("com.dorsazo.bbw.shared.navigation.root.RootComponent.Config.WhyBalanceIsNegative", WhyBalanceIsNegative, arrayOf())
            ),
            arrayOf()
        )
    }
}
