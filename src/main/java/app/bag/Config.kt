package app.bag

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The configs of the bag's stack: the bag itself and the screens it opens, saved through [BagConfigSerializer]. */
sealed interface Config

@Serializable
@SerialName("com.dorsazo.bbw.shared.navigation.nativeCommerce.bag.BagNativeCommerceRootComponent.Config.BagNativeCommerce")
data object BagNativeCommerce : Config

@Serializable
@SerialName("com.dorsazo.bbw.shared.navigation.nativeCommerce.bag.BagNativeCommerceRootComponent.Config.BagScentScriptionInfoPage")
data object BagScentScriptionInfoPage : Config

@Serializable
@SerialName("com.dorsazo.bbw.shared.navigation.nativeCommerce.bag.BagNativeCommerceRootComponent.Config.DeliveryOptions")
data object DeliveryOptions : Config

@Serializable
@SerialName("com.dorsazo.bbw.shared.navigation.nativeCommerce.bag.BagNativeCommerceRootComponent.Config.GiftCardNotSupport")
data object GiftCardNotSupport : Config

@Serializable
@SerialName("com.dorsazo.bbw.shared.navigation.nativeCommerce.bag.BagNativeCommerceRootComponent.Config.ScentScriptionPLP")
data object ScentScriptionPLP : Config
