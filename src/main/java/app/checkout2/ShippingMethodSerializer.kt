/*
 * Navigation config for the shipping method page, carrying its page type under a fixed serial
 * name.
 */
package app.checkout2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import serialization.lazy.PageType

@Serializable
@SerialName("com.dorsazo.bbw.shared.navigation.nativeCommerce.checkout.CheckoutRootComponent.Config.ShippingMethod")
data class ShippingMethod(val pageType: PageType) : NestedConfig()
