package shop

import kotlinx.serialization.Serializable

/**
 * Serializable so the destination can be saved and restored with navigation state.
 */
@Serializable
data class PDP(
    val productId: String,
    val scrollTo: IPDPComponent.ScrollPosition?,
    val isFrom: String? = null
) : ShopNavigationConfig
