/*
 * State reducer, applied through TextLayoutUtils.updateState, that replaces a ShopState's uiState
 * with a search result. kind selects which variant is built.
 */
package shop

import app.catalog.PLPPage

class SearchStateReducer(
    private val oldResult: PLPPage?,
    private val searchTerm: String,
    private val kind: Int,
) : (Any?) -> Any? {
    override operator fun invoke(it: Any?): Any? = when (kind) {
        // Kind 0: a null page gives ErrorState(ReloadStatus.FAILED); otherwise the fourth argument
        // is true only when totalCount equals Int.MAX_VALUE.
        0 -> (it as ShopState).copy(
            uiState = oldResult
                ?.let {
                    InitialLoadSucceeded2(
                        false,
                        oldResult,
                        null,
                        oldResult.productPageInfo.totalCount == Int.MAX_VALUE,
                        searchTerm,
                    )
                }
                ?: ErrorState(ReloadStatus.FAILED),
        )
        else -> (it as ShopState).copy(
            uiState = InitialLoadSucceeded2(
                true,
                oldResult,
                null,
                false,
                searchTerm,
            ),
        )

    }
}
