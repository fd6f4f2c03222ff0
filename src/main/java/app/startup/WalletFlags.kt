package app.startup

/** Whether the wallet shows its loading indicator for a sub-tab selected with a reload. */
data class FocusedState(val isLoading: Boolean)

/** How many offers changed since the wallet last loaded. */
data class OfferChangeCount(val count: Int)

/** How many rewards changed since the wallet last loaded. */
data class RewardChangeCount(val count: Int)
