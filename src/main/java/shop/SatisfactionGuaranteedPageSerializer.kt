/*
 * Navigation config for the satisfaction-guaranteed page, holding only its title; SerialName fixes
 * the type name that serialization writes.
 */
package shop

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.dorsazo.bbw.shared.navigation.nativeCommerce.shop.ShopNativeCommerceRootComponent.Config.SatisfactionGuaranteedPage")
data class SatisfactionGuaranteedPage(
    val title: String
) : Config
