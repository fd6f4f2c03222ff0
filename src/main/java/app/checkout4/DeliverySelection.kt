package app.checkout4

/** How the shopper chose to get the basket: picked up in store, or shipped home. */
data class DeliverySelection(val isPickup: Boolean)
