package shop

import app.menu.NavigationTabType
import bottomnavigation.models.BottomNavigationTab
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

data class DeliveryOptionsConfig(val paneState: BasketSheetLambda, val reloadStatus: ReloadStatus = ReloadStatus.SUCCESS) : ButtonType {
    /** The native shop's content with the native shop tab's items of [tabs] (its reload, RecommendationFetchContinuation). */
    fun loadedData(tabs: List<BottomNavigationTab>) = copy(
        paneState = BasketSheetLambda(tabs.firstOrNull { it.tabType == NavigationTabType.SHOP_NATIVE_COMMERCE }?.shopTabContent.orEmpty())
    )
}

data class ScentScriptionPlpConfig(val paneState: BasketSheetLambda, val reloadStatus: ReloadStatus = ReloadStatus.SUCCESS) : ButtonType {
    /** The web shop's content with [items] (its reload, RecommendationLoadContinuation). */
    fun loadedData(items: List<ShopTabContent>) = copy(paneState = BasketSheetLambda(items))
}

/** The web shop's content when a reload finds no shop items (RecommendationLoadContinuation). */
data object SectionForm : ButtonType

/** The landing's view once the native shop's reload failed (RecommendationFetchContinuation). */
data object BagPageConfig

/** Where a reload of the landing's content stands, under the name its reloads give it. */
typealias RecommendationReloadState = ReloadStatus

/** The web shop's content, under the name its reload gives it. */
typealias WebCommerceContent = ScentScriptionPlpConfig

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
