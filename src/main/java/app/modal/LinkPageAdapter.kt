package app.modal

/** The gift card form's validation flags, as [GiftCardComponent] keeps and updates them. */
data class LinkPageAdapter(
    val displayError: Boolean,
    val checkedBtnAdd: Boolean,
    val prevEnable: Boolean,
    val savedCardsTabState: Boolean,
    val cvvEnable: Boolean,
    val bouncedCheck: Boolean,
    val showContentLoader: Boolean,
)
