/*
 * Holds the loaded product-list screen state: the page, search flag, filter and sort choices,
 * paging and reload status, and a gift card price range.
 */
package shop

import app.catalog.PLPPage
import app.catalog.SortOption
import app.util.UiState

/**
 * Only page, isNextPageLoading and giftCardPriceRange lack defaults, so every construction must
 * pass them.
 */
public data class InitialLoadSucceeded2(
    val isSearch: Boolean = false,
    val page: PLPPage,
    val pickUpInStoreSelected: Boolean = false,
    val selectedFilterIds: List<String> = emptyList(),
    val selectedSortOption: SortOption? = null,
    val defaultSearchSuggestion: List<String> = emptyList(),
    val isNextPageLoading: Boolean,
    val reloadState: ReloadStatus = ReloadStatus.SUCCESS,
    val clickAction: Boolean = false,
    val giftCardPriceRange: String


) : UiState()
