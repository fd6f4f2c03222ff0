package shop

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The shop stack's landing page; it carries no data. */
@Serializable
@SerialName("com.dorsazo.bbw.shared.navigation.nativeCommerce.shop.ShopNativeCommerceRootComponent.Config.ShopNativeCommerce")
data object ShopNativeCommerce : Config
