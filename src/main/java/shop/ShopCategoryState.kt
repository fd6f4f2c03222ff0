package shop

/** The page's view state before anything happens on it: the landing's. */
typealias ShopInitialState = InitialViewState

/** The page's content items; empty until it has some, then its entry's content or a load that failed. */
sealed interface ContentState {
    data object EmptyContentState : ContentState
    data class Loaded(val content: PlpCategoryContentList) : ContentState
    data object LoadFailed : ContentState
}

/** A category's content, as the shop tab hands its items on. */
typealias PlpCategoryContentList = BasketSheetLambda

/** A panel above or below the page: what it runs when shown. */
typealias ShopPanel = () -> Unit
