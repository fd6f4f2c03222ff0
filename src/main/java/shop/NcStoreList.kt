/*
 * A serializable navigation config for a store list, with an optional product id and the
 * delivery-options screen it came from.
 */
package shop

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.dorsazo.bbw.shared.navigation.nativeCommerce.shop.NCStoreLocatorRootComponent.Config.NCStoreList")
data class NcStoreList(
    val productId: String?,
    val origin: DeliveryOptionsScreen,
) : NativeCommerceConfig
