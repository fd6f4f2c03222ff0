package shop

import app.component.base.ScreenTracker
import app.component2.ComponentContext
import app.home.nav.BottomNavRepository
import app.menu.NavigationTabType
import app.settings.GlobalSettingsLoader
import app.support.StateFlows
import app.support.updateState
import app.util.AnalyticsTracker
import bottomnavigation.models.BottomNavigationTab
import bottomnavigation.models.ShopTabContent
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import org.koin.core.component.get

/**
 * Shop tab screen; context and navigation calls are delegated to [componentContext].
 */
public class ShopComponent(
    componentContext: ComponentContext,
    actionHandler: ShopActionHandler,
    val storeDependencies: ShopCallbacks,
    private val shopRouter: (Any?, Any?, Any?, Any?) -> Any?
) : ScreenTracker(componentContext, "shop", "shop"), ComponentContext by componentContext {


    /**
     * Created on first access only; SYNCHRONIZED ensures a single repository even if several
     * threads touch it first.
     */
    private val productRepositoryLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        get<BottomNavRepository>()
    }

    /**
     * Forced during construction by uiStateHolder below, so the settings loader is not actually
     * deferred.
     */
    private val settingsLoaderLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        get<GlobalSettingsLoader>()
    }

    private val scope = AnalyticsTracker.scopeFor(this)

    /**
     * The search bar starts visible unless settings disable search.
     */
    val uiStateHolder  = StateFlows.stateOf(
        ShopBannerState(
            ButtonType.DEFAULT,
            !settingsLoaderLazy.value.searchDisabled
        ),
    )
    private val stateFlow by productRepositoryLazy
    /**
     * distinctUntilChanged stops the actions below from running again when the tab list changes
     * but the shop items stay equal.
     */
    val productFlow = stateFlow.value.map { findShopItems(it) }.distinctUntilChanged()
    val viewStateHolder = StateFlows.stateOf<Any>(InitialViewState)


    private var pendingValue: Any? = null

    init {

        // Runs for the component's lifetime in the tracker scope; each new item list may re-apply
        // the pending banner action.
        scope.launch {
            productFlow.collect { items ->
                val tab = BasketSheetLambda(items)
                // Both handlers read the same state; the first may change the action the second
                // sees, so this order matters.
                handleNativeCommerceAction(tab)
                handleWebCommerceAction(tab)
            }
        }
    }

    /**
     * A tap on one of the landing's items (its screen's call, app.ui.compose3.ForwardingFunctionReference kind 3): the
     * stack opens its page by its type (a navigation page, a product list, a storytelling page) and tracks the click.
     */
    fun onItemClick(uid: String, categoryId: String, title: String, type: String) {
        shopRouter(uid, categoryId, title, type)
    }

    /** Reloads the landing's content (the shop tab's refresh): the web shop's when it shows that, else the native shop's. */
    fun reload() {
        scope.launch {
            if (uiStateHolder.value.pane is WebCommerceContent) RecommendationLoadContinuation(this@ShopComponent)()
            else RecommendationFetchContinuation(this@ShopComponent)()
        }
    }

    /** The landing's search field (its screen's call, app.schedule.DispatchingFunction kind 5): the search page for [text]. */
    fun onSearch(text: String) {
        storeDependencies(text)
    }

    /**
     * Returns the content of the native-commerce shop tab, or an empty list when there is none.
     *
     * @param items bottom navigation tabs.
     */
    internal fun findShopItems(
        items: List<BottomNavigationTab>
    ): List<ShopTabContent> {
        // Only the first native-commerce tab counts; no such tab or no content gives an empty
        // list.
        return items.firstOrNull { it.tabType == NavigationTabType.SHOP_NATIVE_COMMERCE }?.shopTabContent
            ?: emptyList()
    }

    /** The tabs' repository, as the landing's reloads (RecommendationFetchContinuation, RecommendationLoadContinuation) name it. */
    internal val recommendationLoader: Lazy<BottomNavRepository> get() = productRepositoryLazy

    /** Where the native shop's reload stands, kept in its content (a content of another kind is left as it is). */
    internal fun handleNativeCommerceAction(reloadStatus: RecommendationReloadState) = uiStateHolder.updateState { state ->
        (state.pane as? DeliveryOptionsConfig)?.let { state.copy(pane = it.copy(reloadStatus = reloadStatus)) } ?: state
    }

    /** Where the web shop's reload stands, kept in its content (a content of another kind is left as it is). */
    internal fun handleWebCommerceAction(reloadStatus: RecommendationReloadState) = uiStateHolder.updateState { state ->
        (state.pane as? WebCommerceContent)?.let { state.copy(pane = it.copy(reloadStatus = reloadStatus)) } ?: state
    }

    private fun handleNativeCommerceAction(tab: BasketSheetLambda) {
        val state = uiStateHolder
        // Only a DeliveryOptionsConfig action is rewritten; any other action leaves the state
        // untouched.
        when (val action = state.value.pane) {
            is DeliveryOptionsConfig -> state.updateState(NavigationUpdateMapper(action, tab, 1))
            else -> return
        }
    }

    private fun handleWebCommerceAction(tab: BasketSheetLambda) {
        val state = uiStateHolder
        // Only a ScentScriptionPlpConfig action is rewritten, with mode 0 instead of 1.
        when (val action = state.value.pane) {
            is ScentScriptionPlpConfig -> state.updateState(NavigationUpdateMapper(action, tab, 0))
            else -> return
        }
    }
}
