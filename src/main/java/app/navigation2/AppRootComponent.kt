/*
 * Acts as the root navigation component: it builds the bottom tab list, owns a child slot that
 * shows one tab at a time, and turns navigation requests into commands pushed onto a shared action
 * queue. The tab list and the slot's first tab come either from the remote navigation repository
 * or from static tab bar settings, depending on a feature flag read at construction. Most open
 * methods push a transformer with a completion callback and then, if the slot's current child has
 * the expected type, hand that child a route or URL. Construction also subscribes to the lifecycle
 * and starts two collector jobs on the component's coroutine scope.
 */
package app.navigation2

import app.account3.LoyaltyMember
import app.cache.keys.FeatureFlags
import app.component.base.FeatureToggle
import app.component.base.ScreenTracker
import app.component2.ComponentContext
import app.dialog.ConfirmationModalComponent
import app.giftcard.GiftCardState
import app.lifecycle.LifecycleCallbacksAdapter
import app.util.AnalyticsTracker
import app.modal.ChildContexts
import app.util.ComponentHelpers
import app.modal.ModeSwitchedComponent
import app.navigation.repository.NavigationRepository
import app.offers.OfferState
import app.root.LoyaltyCaptureViewModelFactory
import app.root.StackFilter
import app.routing.RootInfo
import app.shop.ContentRoute
import com.arkivanov.decompose.value.MutableValue
import shop.LinkOptions
import shop.ProductDetailRoute
import shop.ProductListRoute
import shop.StoryTellingRoute
import app.stack.ActionQueue
import app.store2.MemberLoyaltyStore
import app.tabs.MenuEntry
import app.tabs.NavItem
import app.tabs.NavigationTabType
import app.tabs.config.TabBarSettings
import app.support.StateFlows
import app.util.update
import app.wallet.WalletState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class AppRootComponent constructor(
    private val componentContext: ComponentContext,
    val childPresenter: RootInfo,
    val onRewardsSelected: (Int, List<*>) -> Unit,
    val onTitleBulletSelected: (String, String) -> Unit,
    val onDealsChanged: (Int, List<*>) -> Unit,
    val onOffersChanged: (Int, List<*>) -> Unit,
    val onGiftCardsChanged: (Int, List<*>) -> Unit,
    val updateBarValue: MutableValue<*>, val settings: LoyaltyCaptureViewModelFactory
) : ComponentContext by componentContext, KoinComponent {

    val tabBarSettings: TabBarSettings by inject()

    private val navigationRepository: NavigationRepository by inject()

    /**
     * Taken from the repository once at construction; `tabs` and the initial slot configuration
     * read its current value only then, so later repository updates do not rebuild either.
     */
    val navigationState = navigationRepository.tabs

    val memberLoyaltyStore: MemberLoyaltyStore by inject()

    /**
     * Snapshot of the member at construction time; it is not refreshed afterwards.
     */
    val loyaltyMember: LoyaltyMember? = memberLoyaltyStore.currentMemberLoyalty()

    private val giftCardState: GiftCardState by inject()

    val walletState: WalletState by inject()

    val offerState: OfferState by inject()

    val storeSelector = giftCardState.offersAndRewards

    val loadingFlag = StateFlows.mutableValue(LoadingState(false))

    val tabSelection = StateFlows.mutableValue(TabSelectionState(emptyList()))

    val selectedTabIndex = StateFlows.mutableValue(0)

    /**
     * Same object as `selectedTabIndex`, so writes through either name are seen by both.
     */
    val tabIndex = selectedTabIndex

    /**
     * Same object as `loadingFlag`.
     */
    val isLoading = loadingFlag

    val actionQueue: ActionQueue = ActionQueue()

    val coroutineScope: CoroutineScope = AnalyticsTracker.coroutineScope(this)

    /**
     * Starts with `isUserAuthenticated` set to true and a second, separate read of the current
     * member.
     */
    val uiStateFlow = StateFlows.mutableValue(
        UIState(
            loyaltyMember = memberLoyaltyStore.currentMemberLoyalty(), isUserAuthenticated = true
        )
    )

    val featureFlags: FeatureFlags by inject()

    // Tabs come from the navigation repository when enabled, otherwise from the static tab bar settings.
    val tabs: List<MenuEntry> = if (featureFlags.isRemoteNavigationEnabled()) {
        // Remote tabs are converted with an empty string as the third value; the static branch
        // returns the configured entries unchanged.
        navigationState.value.map { tab ->
            MenuEntry(
                tab.textLabel,
                tab.tabType,
                ""
            )
        }
    } else {
        tabBarSettings.bottomTabs
    }

    /**
     * The initial child is the configuration for the first tab, so an empty remote tab list or an
     * empty static list makes `first()` throw during construction.
     */
    val tabChildSlot =
        ModeSwitchedComponent.create(
            asComponentContext = this,
            actionQueue = actionQueue,
            strategy = TabConfig.serializer(),
            initialConfiguration = tabConfigFor(
                tabType = if (featureFlags.isRemoteNavigationEnabled()) {
                    navigationState.value.first().tabType
                } else {
                    tabBarSettings.bottomTabs.first().navigationTab
                }
            ),
            childFactory = ::child
        )

    /**
     * Modal used to display the "Leaving App" disclaimer.
     */
    val leavingModalSlot = ConfirmationModalComponent(
        ChildContexts.create(
            this,
            "Leaving App Modal",
            null
        ),
        0
    )

    /**
     * Alias of `uiStateFlow`, not a copy.
     */
    val uiStateSource = uiStateFlow

    val analyticsTracker: ScreenTracker by inject()

    /**
     * Exposes the constructor's `updateBarValue` unchanged.
     */
    val updateBar = updateBarValue

    /**
     * Runs after every property initializer above, so `actionQueue`, `coroutineScope` and
     * `tabChildSlot` already exist when the lifecycle callbacks and jobs start.
     */
    init {
        componentContext.lifecycle.let { lifecycle ->
            lifecycle.subscribe(LifecycleCallbacksAdapter(3, lifecycle, this))
        }

        // Both collector jobs receive this component and share its coroutine scope.
        coroutineScope.launch(block = EventCollectJob(this, null))
        coroutineScope.launch(block = ActionCollectJob(this, null))
    }

    override fun openExtraTab() {
        actionQueue.push(
            StackFilter(
                ExtraTabConfig,
                17
            ), CompletionCallback(4)
        )
    }

    override fun openShop() {
        // With native commerce the bag tab is pushed; otherwise the shop tab replaces the current
        // configuration and its web page reloads the presenter's base URL.
        if (FeatureToggle.isNativeCommerceEnabled()) {
            actionQueue.push(PushTransformer(BagTabConfig, 6), CompletionCallback(13))
        } else {
            actionQueue.push(
                ReplaceTransformer(ShopTabConfig, 1), CompletionCallback(14)
            )
            (ComponentHelpers.savedPrice2(tabChildSlot).instance as? IconItem)?.presenter?.let { presenter ->
                presenter.webNavigator.loadUrl(presenter.baseUrl)
            }
        }
    }

    override fun openHome() {
        if (FeatureToggle.isNativeCommerceEnabled()) {
            // Without native commerce a dialog action with the fallback home configuration is
            // queued instead of the home tab.
            actionQueue.push(StackFilter(HomeTabConfig, 18), CompletionCallback(5))
        } else {
            actionQueue.push(
                DialogAction(
                    FallbackHomeConfig,
                    0
                ), CompletionCallback(6)
            )
        }
    }

    /** Processes navigation for the selected tab and records analytics. */
    fun selectTab(tabType: NavigationTabType, includeAuthInfo: Boolean) {
        // Analytics are sent only when this flag is set; navigation below happens either way.
        if (includeAuthInfo) {
            // For example SHOP gives CTA_Button "Shop" and Destination_Link "web view (shop)"; any
            // type not listed, such as BAG_NATIVE_COMMERCE, gives an empty map.
            val analyticsPayload: Map<String, String> = when (tabType) {
                NavigationTabType.HOME -> mapOf(
                    "CTA_Button" to "Home", "Destination_Link" to "home"
                )

                NavigationTabType.SHOP -> mapOf(
                    "CTA_Button" to "Shop",
                    "Destination_Link" to "web view (shop)"
                )

                NavigationTabType.LOVE_IT_LIST -> mapOf(
                    "CTA_Button" to "Love It List",
                    "Destination_Link" to "List Landing"
                )

                NavigationTabType.WALLET -> mapOf(
                    "CTA_Button" to "Wallet",
                    "Destination_Link" to "wallet landing"
                )

                NavigationTabType.ACCOUNT -> mapOf(
                    "CTA_Button" to "Account",
                    "Destination_Link" to "account landing"
                )

                else -> linkedMapOf()
            }

            // An empty payload sends no event.
            if (analyticsPayload.isNotEmpty()) {
                AnalyticsTracker.trackEvent(
                    this,
                    "Nav Tab Selected",
                    analyticsPayload
                )
            }
        }

        // Any tab type whose ordinal is above 6 throws here before anything is queued.
        val targetTab: TabConfig = tabConfigFor(tabType)
        actionQueue.push(
            StackFilter(
                targetTab,
                20
            ), CompletionCallback(19)
        )
    }

    fun openProductDetail(productId: String, optionsState: LinkOptions?, relation: String?) {
        // Queues the bag tab first, then hands the product route to the slot's current child.
        actionQueue.push(
            PushTransformer(
                BagTabConfig,
                3
            ), CompletionCallback(9)
        )

        // If the current child is not a `TabChild.Loyalty`, the cast yields null and the route is
        // dropped.
        val productDetailChild = ComponentHelpers.savedPrice2(tabChildSlot).instance as? TabChild.Loyalty
        productDetailChild?.loyalty?.setCustomLinkExternally(
            ProductDetailRoute(
                productId,
                optionsState,
                relation
            )
        )
    }

    fun openStoryTelling(recipe: String) {
        actionQueue.push(
            PushTransformer(
                BagTabConfig,
                2
            ), CompletionCallback(8)
        )

        // Same pattern as product detail: the story route is set only on a `TabChild.Loyalty`
        // child.
        val productListChild = ComponentHelpers.savedPrice2(tabChildSlot).instance as? TabChild.Loyalty
        productListChild?.loyalty?.setCustomLinkExternally(StoryTellingRoute(recipe))
    }

    fun openProductList(slug: String, onSuccess: String) {
        actionQueue.push(
            PushTransformer(
                BagTabConfig,
                4
            ), CompletionCallback(10)
        )

        // A non-`Loyalty` child means the product list route is never set.
        val productListChild = ComponentHelpers.savedPrice2(tabChildSlot).instance as? TabChild.Loyalty
        productListChild?.loyalty?.setCustomLinkExternally(
            ProductListRoute(
                slug,
                onSuccess
            )
        )
    }

    fun openShopUrl(url: String) {
        // With native commerce the URL is not used; only the bag tab is pushed.
        if (FeatureToggle.isNativeCommerceEnabled()) {
            actionQueue.push(
                PushTransformer(
                    BagTabConfig,
                    7
                ), CompletionCallback(15)
            )
        } else {
            actionQueue.push(
                ReplaceTransformer(
                    ShopTabConfig, 2
                ), CompletionCallback(16)
            )
            // The URL loads only when the slot's child is an `IconItem` with a presenter.
            val basePagePresenter = (ComponentHelpers.savedPrice2(tabChildSlot).instance as? IconItem)?.presenter
            basePagePresenter?.webNavigator?.loadUrl(url)
        }
    }

    fun openWalletItem(stepId: NavItem?, contentId: Boolean) {
        actionQueue.push(
            StackFilter(
                WalletTabConfig,
                19
            ), CompletionCallback(18)
        )
        // A null `stepId` only switches to the wallet tab; otherwise the step is passed to a
        // `TabChild.Badge` child, if that is the current child.
        stepId?.let {
            (ComponentHelpers.savedPrice2(tabChildSlot).instance as? TabChild.Badge)?.component?.rememberFileOnDeviceService(
                it,
                contentId
            )
        }
    }

    fun openContent(contentId: String) {
        actionQueue.push(
            PushTransformer(
                BagTabConfig,
                8
            ), CompletionCallback(17)
        )
        // The content route is set only when the current child is a `TabChild.Loyalty`.
        val contentChild = ComponentHelpers.savedPrice2(tabChildSlot).instance as? TabChild.Loyalty
        contentChild?.loyalty?.setCustomLinkExternally(ContentRoute(contentId))
    }

    /**
     * Stores the bag item count and reports whether the native commerce bag tab shows a badge.
     */
    fun updateBagCount(tabIndex: Int): HashMap<NavigationTabType, Boolean> {
        // Writes the given index into the shared `selectedTabIndex`, which `tabIndex` also
        // exposes.
        selectedTabIndex.update { tabIndex }

        // For example 0 gives false and 3 gives true; negative values also give false.
        val hasTabBar = tabIndex > 0
        // The returned map always holds exactly one key, BAG_NATIVE_COMMERCE.
        val result: HashMap<NavigationTabType, Boolean> = hashMapOf()
        result[NavigationTabType.BAG_NATIVE_COMMERCE] = hasTabBar
        return result
    }

    companion object {
        /** Maps a navigation tab type, by its declaration order, to its stack configuration. */
        fun tabConfigFor(tabType: NavigationTabType): TabConfig {
            // Relies on the declaration order of `NavigationTabType`, so reordering or inserting
            // enum entries changes which configuration each type maps to; ordinals 7 and above
            // throw `NoWhenBranchMatchedException`.
            return when (tabType.ordinal) {
                0 -> HomeTabConfig

                1 -> ShopTabConfig

                2 -> LoveItListTabConfig

                3 -> WalletTabConfig

                4 -> AccountTabConfig

                5 -> BagTabConfig

                6 -> ExtraTabConfig

                else -> throw NoWhenBranchMatchedException()
            }
        }
    }
}
