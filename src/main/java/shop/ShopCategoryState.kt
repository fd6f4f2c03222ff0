package shop

/**
 * A category page's state (ShopCategoryComponent's displayState): what it shows ([viewState], the landing's
 * [InitialViewState] until something happens on it) and whether the search bar shows (not when the app's settings
 * disable search). shop/SearchScreenState.kt, of another shape, stays out (see README).
 */
data class SearchScreenState(val viewState: Any, val isSearchEnabled: Boolean)

/** The page's view state before anything happens on it: the landing's. */
typealias ShopInitialState = InitialViewState

/** The page's content items; empty until it has some. */
sealed interface ContentState {
    data object EmptyContentState : ContentState
}

/** A category's content, as the shop tab hands its items on. */
typealias PlpCategoryContentList = BasketSheetLambda

/** A panel above or below the page: what it runs when shown. */
typealias ShopPanel = () -> Unit
