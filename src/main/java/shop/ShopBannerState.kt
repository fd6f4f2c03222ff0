package shop

import bottomnavigation.models.ShopTabContent

/**
 * The shop landing's state (ShopComponent's uiStateHolder): what it shows below its search bar ([pane], the name its two pane mappers give it), and
 * whether the search bar shows (not when the app's settings disable search).
 */
data class ShopBannerState(val pane: ButtonType, val isSearchEnabled: Boolean)

/**
 * What the landing shows: [DEFAULT] until a shop's content is set, then the native shop's ([DeliveryOptionsConfig])
 * or the web shop's ([ScentScriptionPlpConfig]), each with the shop tab's items, which NavigationUpdateMapper
 * renews whenever the tabs bring other items.
 */
sealed interface ButtonType {
    data object DEFAULT : ButtonType
}

data class DeliveryOptionsConfig(val paneState: BasketSheetLambda) : ButtonType

data class ScentScriptionPlpConfig(val paneState: BasketSheetLambda) : ButtonType

/** The shop tab's items, as the landing hands them to its content. */
data class BasketSheetLambda(val items: List<ShopTabContent>)

/** The landing's view state until something happens on it. */
data object InitialViewState

/**
 * The landing's names in its second pane mapper (NavigationStackMapper, the same mapping as NavigationUpdateMapper):
 * its state, its pane, the web and the native shop's contents (mode 0 and any other, as NavigationUpdateMapper
 * tells them apart) and their items.
 */
typealias ShopScreenState = ShopBannerState
typealias ShopListPane = ScentScriptionPlpConfig
typealias ShopNavigationPane = DeliveryOptionsConfig
typealias PaneState = BasketSheetLambda
