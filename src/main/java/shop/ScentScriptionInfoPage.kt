package shop

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The scent-scription info page of the shop stack; it carries no data. */
@Serializable
@SerialName("com.dorsazo.bbw.shared.navigation.nativeCommerce.shop.ShopNativeCommerceRootComponent.Config.ScentScriptionInfoPage")
data object ScentScriptionInfoPage : Config
