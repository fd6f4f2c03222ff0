package app.reducers

import app.pdp.PdpContent
import shop.ImageFile
import shop.InitialLoadSucceeded
import shop.State

/**
 * The product page's state once [page] is loaded (kind 5, the one kind that the page's loader makes): the page with
 * its badge, the reload that was under way (none: a finished load), the store pick-up choice that the state
 * already holds and the gift card price range.
 */
class LoadedStateReducer(
    private val page: PdpContent,
    private val badgeUrl: String?,
    private val reloadState: ImageFile?,
    private val giftCardPriceRange: String?,
    private val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        val state = value as State
        return state.copy(
            uiState = InitialLoadSucceeded(page, badgeUrl, reloadState ?: ImageFile.SUCCESS, state.isStorePickUpEnabled, giftCardPriceRange),
        )
    }
}
