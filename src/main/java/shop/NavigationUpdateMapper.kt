package shop

class NavigationUpdateMapper(
    private val pane: ButtonType,
    private val paneState: BasketSheetLambda,
    private val mode: Int
) : (ShopBannerState) -> ShopBannerState {
    /**
     * Mode 0 needs a ScentScriptionPlpConfig and any other mode a DeliveryOptionsConfig; a mismatched pane
     * fails the cast.
     */
    override fun invoke(state: ShopBannerState): ShopBannerState = when (mode) {
        0 -> state.copy(pane = (pane as ScentScriptionPlpConfig).copy(paneState = paneState))
        else -> state.copy(pane = (pane as DeliveryOptionsConfig).copy(paneState = paneState))
    }
}
