package app.root

import shop.DeliveryOptionsScreen

/**
 * Store-locator sub-flow.
 * [runOnStoreSelected] is the action fired after a store is picked.
 */
data class NCStoreLocatorRoot(
    val productId: String?,
    val origin: DeliveryOptionsScreen,
    val runOnStoreSelected: () -> Unit,
) : ActionMarker
