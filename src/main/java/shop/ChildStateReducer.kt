/*
 * Rebuilds a ScreenState so its uiState carries the given reloadState and otherwise keeps the
 * source screen model; kind chooses how that new uiState is built.
 */
package shop

import app.util.HomeScreenComposables

private class ChildStateReducer(
    private val source: HomeScreenComposables,
    private val reloadState: ImageFile,
    private val kind: Int,
) : (Any) -> Any {
    override fun invoke(any: Any): Any =
        when (kind) {
            // Kind 0 rebuilds an InitialLoadSucceeded field by field with reloadState swapped in,
            // and any other kind copies an ItemSnapshot. A source or input of another type throws
            // ClassCastException.
            0 -> {
                val state = any as ScreenState
                val src = source as InitialLoadSucceeded
                state.copy(
                    uiState =
                        InitialLoadSucceeded(
                            page = src.page,
                            badgeUrl = src.badgeUrl,
                            reloadState = reloadState,
                            pickUpInStoreSelected = src.pickUpInStoreSelected,
                            giftCardPriceRange = src.giftCardPriceRange,
                        ),
                )
            }

            else -> (any as ScreenState).copy(uiState = (source as ItemSnapshot).copy(reloadState = reloadState))
        }
}
