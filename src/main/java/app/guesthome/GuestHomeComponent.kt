/*
 * Drives the home tab for signed-in members and for guests: it fetches content modules, keeps only
 * those meant for the current session type, and publishes the outcome through one load-state value
 * that contentState, currentAction and loadingState all expose. startHomeLoad and restartHomeLoad
 * reset that value to InitialLoadPending, cancel any running load and launch loadModules or
 * loginAsGuest in the tracker's scope; reloadForSession picks between them from the live session.
 * Click handlers build analytics maps, send them, then navigate. Most HomeTab members forward
 * directly to the wrapped ComponentContext, and lifecycle observers registered at construction
 * receive this component.
 */
package app.guesthome

import app.auth.model.Authenticated
import app.auth.model.Unauthenticated
import app.auth4.AuthSession
import app.basket.model.GiftCardDetails
import app.component.base.ScreenTracker
import app.component2.ComponentContext
import app.content.model.ContentModule
import app.content.model.ContentModuleLink
import app.content.model.GuestOrLoyaltyType
import app.content.model.ImageTextModule
import app.content.model.ContentLinkType
import app.content.model.VideoLayout
import app.content.model.VideoModule
import app.home.HomeModulesFetcher
import app.network.RewardsRepository
import app.shop.HomeTab
import app.auth.model.AuthState
import app.root.ActionMarker
import app.root.GuestLoyaltyOverlay
import app.root.RootComponent
import app.snackbar.SnackBarStateData
import app.store2.MemberLoyaltyStore
import app.util.AnalyticsTracker
import app.util.EventDeserializer
import auth.Origin
import com.arkivanov.decompose.value.MutableValue
import com.arkivanov.decompose.value.update
import app.featureflag.FeatureFlags as HomeConfigSource
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.koin.core.component.inject
import shop.DeliveryOptionsScreen
import shop.LinkOptions
import java.util.regex.Pattern

/**
 * HomeTab is implemented mostly by forwarding each call to componentContext, which the class also
 * delegates to as a ComponentContext.
 */
internal class GuestHomeComponent(
    private val componentContext: ComponentContext,
) : ScreenTracker(componentContext, "home", "home"), ComponentContext by componentContext, HomeTab {

    init {
        // Kotlin runs init blocks and property initializers in declaration order, so this attach
        // call happens before coroutineScope is created below.
        AnalyticsTracker.attach(componentContext)
    }

    // --------------------------------------------------------------------
    // Coroutine / repositories
    // --------------------------------------------------------------------

    val coroutineScope = AnalyticsTracker.createScope(this)

    /**
     * Koin's inject() resolves lazily, so the fetcher is looked up on first use inside loadModules
     * or loginAsGuest, not at construction.
     */
    private val loginUseCase: HomeModulesFetcher by inject()
    /**
     * Gives this delegated property's getter its own JVM name, so it cannot clash with the
     * explicitly declared getAccountRepository() method.
     */
    @get:JvmName("accountRepositoryDelegate")
    private val accountRepository: MemberLoyaltyStore by inject()
    private val loyaltyRepository: RewardsRepository by inject()
    val sessionManager: AuthSession by inject()
    val homeConfigSource: HomeConfigSource by inject()

    // --------------------------------------------------------------------
    // State machine
    // --------------------------------------------------------------------

    private val _currentAction = MutableValue<LoadState>(InitialLoadPending)
    /**
     * Exposes the same MutableValue instance, not a read-only view; contentState and loadingState
     * return it too, so all three always show the same state.
     */
    val currentAction = _currentAction

    /**
     * Starts inactive; nothing in this class writes it afterwards.
     */
    private val _loading = MutableValue(IsActiveState(false))
    val loading = _loading

    /**
     * Starts false; nothing in this class writes it afterwards.
     */
    private val _refresh = MutableValue(MyRewardsCardState(false))
    val refresh = _refresh

    override val contentState get() = _currentAction

    /** The home's load state, as the module list's scroll effect updates it. */
    val loadingState get() = _currentAction

    /** The module that a link asked the member's home to scroll to, kept in its loaded state (null once scrolled to). */
    var subPathModuleId: String?
        get() = (_currentAction.value as? InitialLoadSucceeded)?.subPathModuleId
        set(value) = _currentAction.update { if (it is InitialLoadSucceeded) it.copy(subPathModuleId = value) else it }

    // A link to one of the home's modules scrolls to it once the member's home is loaded.
    override fun withContent(current: LoadState, contentId: String): LoadState =
        if (current is InitialLoadSucceeded) current.copy(subPathModuleId = contentId) else current

    // Coroutine jobs
    private var homeJob: Job? = null

    private var currentTitle: String? = null

    init {
        // Each observer receives this component, so lifecycle events can call back into it for as
        // long as the lifecycle lives.
        componentContext.lifecycle.subscribe(GuestHomeLifecycleCallbacks(componentContext.lifecycle, this))
        componentContext.lifecycle.subscribe(AutomationStoreSession(componentContext.lifecycle, this, 1))
        componentContext.lifecycle.subscribe(AutomationStoreSession(componentContext.lifecycle, this, 0))
    }

    // --------------------------------------------------------------------
    // Data loading
    // --------------------------------------------------------------------

    // This statement is used for loading home modules
    suspend fun loadModules() {
        val loginUseCaseScope = loginUseCase
        // The fetch runs only when the store has a scope; otherwise file stays null and
        // filterModulesForSession passes that null on as the module list.
        val file = loginUseCaseScope.store.scope?.let { scope ->
            loginUseCaseScope.fetchHomeModules(scope, loginUseCaseScope.store.redirectUri)
        }
        val modules = filterModulesForSession(file)

        // Load account / loyalty context
        val memberSynced = getAccountRepository().syncMember()
        val contentType = loyaltyRepository.refreshOffersAndRewards()
        // Null when there are no offers and rewards; otherwise the number of rewards.
        val rewardsCount = loyaltyRepository.getOffersAndRewards()?.rewards?.size

        // The next state is computed by StateUpdater from the current value together with every
        // result gathered above, in a single update.
        _currentAction.update(StateUpdater(this, memberSynced, contentType, rewardsCount, modules))
    }

    // This statement is used for loading modules for guest users
    suspend fun loginAsGuest() {
        val loginUseCaseScope = loginUseCase
        // Guest loads always pass the same fixed arguments and, unlike loadModules, never check
        // the store scope.
        val file = loginUseCaseScope.fetchHomeModules("guest@shop.example", "guest")
        val modules = filterModulesForSession(file)

        // Unlike the member load, no account or loyalty data is fetched, so HomeModulesReducer
        // builds the next state from the modules alone.
        _currentAction.update(HomeModulesReducer(modules, this, 1))
    }

    override fun setBannerVisible(value: Boolean) = componentContext.setBannerVisible(value)
    override fun openPage(id: String, variant: LinkOptions?) = componentContext.openPage(id, variant)
    override fun goBack() = componentContext.goBack()

    // --------------------------------------------------------------------
    // Navigation helpers for home
    // --------------------------------------------------------------------

    // This statement is used for initiating home load
    fun startHomeLoad() {
        // Resets only when the state is not already pending, so observers watching for the pending
        // state see it once.
        if (currentAction.value != InitialLoadPending) {
            _currentAction.update { InitialLoadPending }
        }
        // The previous homeJob is cancelled first, so an earlier load cannot finish and update
        // the state after this one.
        homeJob?.cancel()
        homeJob = coroutineScope.launch { loadModules() }
    }

    // Tracks the selection of a home module and then opens its link
    fun onModuleSelected(
        link: ContentModuleLink,
        module: ContentModule
    ) {
        val loadState = _currentAction.value

        // Only the two loaded states carry modules; every other state yields an empty list, so
        // indexOf returns -1, nothing is tracked, and the link is still handled.
        val listFile = when (loadState) {
            is InitialLoadSucceeded -> loadState.homeModules
            is GuestModeState -> loadState.homeModules
            is GuestModeFailed,
            Loading,
            InitialLoadPending -> emptyList()
            else -> emptyList()
        }
        // indexOf matches by equals, so a module that is equal to a listed one counts as that one.
        val index = listFile.indexOf(module)
        if (index != -1) {
            // Positions are 1-based: the third module (index 2) of five reports Module_Position 3
            // and Total_Modules_Displayed 5.
            val position = index + 1
            val positions = listFile.size
            val mapOf = buildMap<String, Any> {
                // A null path becomes the empty string, which makes the module name empty as well.
                val string: String = module.path ?: ""
                // This statement is used for deriving the module name from a segment of its path
                val moduleName: String = if (string.length != 0) {
                    val patternCompile = Pattern.compile("/")
                    Nn.q_2.b0(0)
                    val patternMatcher = patternCompile.matcher(string)
                    // Splits on every "/" while keeping empty segments: "home/spring/hero" gives
                    // [home, spring, hero], "a/b/" gives [a, b, ""], and a path with no slash
                    // stays a one-element list.
                    val abstractList: List<String> =
                        if (!patternMatcher.find()) {
                            listOf(string.toString())
                        } else {
                            val separator = ArrayList<String>(10)
                            var start = 0
                            do {
                                separator.add(string.subSequence(start, patternMatcher.start()).toString())
                                start = patternMatcher.end()
                            } while (patternMatcher.find())
                            separator.add(string.subSequence(start, string.length).toString())
                            separator
                        }
                    im.n_2.X(abstractList) as String? ?: ""
                } else {
                    ""
                }
                put("Module_Name", moduleName)
                // This statement is used for determining the sub-layout type of the module
                val layoutType = if (module is ImageTextModule) {
                    // Labels come from enum ordinals, so reordering the layout enum changes which
                    // label is sent; any ordinal past 1 falls back to "Image+Text 1".
                    when (module.layout.ordinal) {
                        0 -> "Image+Text 1"
                        1 -> "Image+Text 2"
                        else -> "Image+Text 1"
                    }
                } else {
                    // This statement is used for checking if the content module is a video module
                    if (module is VideoModule) {
                        // Only the IMAGE_TEXT_4 layout gets its own label; every other video
                        // layout, and any other module type, reports "Image+Text 1".
                        if (module.layout == VideoLayout.IMAGE_TEXT_4) {
                            "Image+Text 4"
                        } else {
                            "Image+Text 1"
                        }
                    } else {
                        "Image+Text 1"
                    }
                }
                put("Module_Type", layoutType)
                put("Module_Position", position)
                put("Total_Modules_Displayed", positions)
                put("CTA_Button", "Module Click")

                // This statement is used for determining the module_cta_selected value
                val ctaSelected = when (module) {
                    is ImageTextModule -> {
                        val linkOrNull = module.cta

                        // A CTA URL wins over a body link URL: a module with both reports "CTA 1",
                        // and one with neither reports an empty string.
                        if (linkOrNull?.link?.url != null) {
                            "CTA 1"
                        } else {
                            if (module.bodyLink?.url != null) {
                                "Body Link"
                            } else {
                                ""
                            }
                        }
                    }
                    is VideoModule -> {
                        if (module.bodyLink?.url != null) {
                            "Body Link"
                        } else {
                            ""
                        }
                    }
                }
                put("Module_CTA_Selected", ctaSelected)

                val linkType = when (module) {
                    is ImageTextModule -> module.bodyLink?.type
                    is VideoModule -> module.bodyLink?.type
                }
                // This statement is used for mapping link type to its display name
                val linkTypeName = when (linkType) {
                    ContentLinkType.SHOP -> "Shop"
                    ContentLinkType.EXTERNAL -> "External Browser"
                    ContentLinkType.DEEP_LINK -> "Native"
                    ContentLinkType.WEB_VIEW -> "WebView Overlay"
                    null -> ""
                }
                put("Module_CTA_Link_Type", linkTypeName)
                // This statement is used to get the body link path from different content module types
                val contentLinkPath = when (module) {
                    is ImageTextModule -> {
                        val bodyLink = module.bodyLink
                        bodyLink?.url ?: ""
                    }
                    is VideoModule -> {
                        val bodyLinkOrNull = module.bodyLink
                        bodyLinkOrNull?.url ?: ""
                    }
                }
                // The destination is always the body link URL, even when Module_CTA_Selected is
                // "CTA 1".
                put("Module_CTA_Destination", contentLinkPath)
            }

            // The event is sent before handleDeepLink runs, so it is recorded even if navigation
            // then leaves this screen.
            AnalyticsTracker.trackEvent(this, "Module Selected", mapOf)
        }
        // Runs whether or not the module was found and tracked.
        handleDeepLink(link)
    }

    // This statement is used for handling guest home section click and opening the guest loyalty overlay
    fun onGuestSectionClick(guestHomeSectionClickType: GuestHomeSectionClickType) {
        // Only Module and About clicks are tracked; every click type still opens the guest loyalty
        // overlay.
        when (guestHomeSectionClickType) {
            GuestHomeSectionClickType.Module -> trackLearnMoreSelected("Incentive Module")
            GuestHomeSectionClickType.About -> trackLearnMoreSelected("Gated Content")
            else -> {}
        }
        enqueue(GuestLoyaltyOverlay)
    }

    // This statement is used for reloading home content for the current session
    fun reloadForSession() {
        // Members get the full load with account and rewards data, guests the guest-only load; any
        // other session value does nothing.
        when (sessionManager.sessionFlow().value) {
            is Authenticated -> startHomeLoad()
            is Unauthenticated -> restartHomeLoad()
        }
    }

    override fun navigate(destination: EventDeserializer) = componentContext.navigate(destination)
    override fun showHome() = componentContext.showHome()

    /**
     * Sends a Learn More event whose Screen_Section is the caller's section, for example "Gated
     * Content" for an About click.
     */
    fun trackLearnMoreSelected(section: String) {
        val mapOf = buildMap<String, Any> {
            put("CTA_Button", "Learn More")
            put("Destination_Link", "guest loyalty program overlay")
            put("Screen_Section", section)
        }
        AnalyticsTracker.trackEvent(this, "Learn More Selected", mapOf)
    }

    /**
     * Shared by the image click handler for the incentive module and the rewards image, with the
     * section passed in as Screen_Section.
     */
    fun trackSignInSelected(section: String) {
        val mapOf = buildMap<String, Any> {
            put("CTA_Button", "Sign In Or Join Rewards")
            put("Destination_Link", "benefits showcase")
            put("Screen_Section", section)
        }
        AnalyticsTracker.trackEvent(this, "Sign In or Join Rewards Selected", mapOf)
    }

    override fun openProduct(productId: String, origin: Boolean) =
        componentContext.openProduct(productId, origin)
    override fun openLink(link: String) = componentContext.openLink(link)
    override fun resetDeepLinks() = componentContext.resetDeepLinks()
    override fun selectStore(origin: DeliveryOptionsScreen, storeId: String) =
        componentContext.selectStore(origin, storeId)
    override fun showSnackBar(snackBarStateData: SnackBarStateData) = componentContext.showSnackBar(snackBarStateData)
    override fun cancelPending() = componentContext.cancelPending()
    override fun selectStoreThen(
        destinationId: String?,
        origin: DeliveryOptionsScreen,
        runOnStoreSelected: () -> Unit
    ) = componentContext.selectStoreThen(destinationId, origin, runOnStoreSelected)
    override fun openSettings() = componentContext.openSettings()
    override fun handleDeepLink(link: ContentModuleLink) =
        componentContext.handleDeepLink(link)
    override fun verifyEmail(email: String, successHandler: () -> Unit) =
        componentContext.verifyEmail(email, successHandler)
    override fun setRootComponent(rootComponent: RootComponent) =
        componentContext.setRootComponent(rootComponent)
    override val isAuthenticated: Boolean get() = componentContext.isAuthenticated
    override fun reauthenticateToAccount(email: String) =
        componentContext.reauthenticateToAccount(email)
    override fun openProductInShop(
        productId: String,
        uid: LinkOptions?,
        notificationToken: String?
    ) = componentContext.openProductInShop(productId, uid, notificationToken)
    override fun openPointsHistory(pointsHistoryLink: String) =
        componentContext.openPointsHistory(pointsHistoryLink)
    override fun openAddress(addressLink: String) = componentContext.openAddress(addressLink)
    override fun openOrders() = componentContext.openOrders()
    override fun resumeQueue() = componentContext.resumeQueue()
    override fun enqueue(config: ActionMarker) = componentContext.enqueue(config)

    fun onGuestSectionImageClick(guestHomeSectionClickType: GuestHomeSectionClickType) {
        // Every click type ends at the auth gate with Origin.HOME; only the three listed types are
        // tracked first, and ImageAbout sends its own image event.
        when (guestHomeSectionClickType) {
            GuestHomeSectionClickType.ImageModule -> trackSignInSelected("Incentive Module")
            GuestHomeSectionClickType.ImageAbout -> {
                val mapOf = buildMap<String, Any> {
                    put("CTA_Button", "Image Click")
                    put("Destination_Link", "benefits showcase")
                    put("Screen_Section", "Gated Content")
                }
                AnalyticsTracker.trackEvent(this, "Sign In or Join Image Selected", mapOf)
            }
            GuestHomeSectionClickType.RewardsImageWithLink -> trackSignInSelected("Gated Content")
            else -> {}
        }
        showAuthGate(Origin.HOME)
    }

    override fun openAddressPage(addressLink: String) = componentContext.openAddressPage(addressLink)
    override fun openScreen(screenType: String) = componentContext.openScreen(screenType)

    /**
     * loadModules reads the member store through this accessor.
     */
    fun getAccountRepository(): MemberLoyaltyStore {
        return accountRepository
    }

    override fun openFindStore() = componentContext.openFindStore()

    // This statement is used for checking user session status and filtering modules accordingly
    fun filterModulesForSession(file: List<ContentModule>?): ArrayList<ContentModule>? {
        // The cast plus a when with no else means AuthState has only these two subtypes; "Both"
        // modules survive in either case: [Guest, Loyalty, Both] becomes [Loyalty, Both] for a
        // member and [Guest, Both] for a guest, and a null list stays null.
        return when (sessionManager.sessionFlow().value as AuthState) {
            // This statement is used for filtering home modules based on loyalty type when user is authenticated
            is Authenticated -> file?.let { fileScope ->
                file.filterTo(ArrayList(), { mod ->
                    mod.guestOrLoyalty == GuestOrLoyaltyType.Loyalty || mod.guestOrLoyalty == GuestOrLoyaltyType.Both
                })
            }
            // This statement is used for filtering home modules based on guest or both type when user is unauthenticated
            is Unauthenticated -> file?.let { fileScope ->
                file.filterTo(ArrayList(), { mod ->
                    mod.guestOrLoyalty == GuestOrLoyaltyType.Guest || mod.guestOrLoyalty == GuestOrLoyaltyType.Both
                })
            }
        }
    }

    // This statement is used for restarting the home load process
    fun restartHomeLoad() {
        // Follows the same reset, cancel and launch order as startHomeLoad, but starts the guest
        // load; cancelling first stops an older load from overwriting the state after this one.
        if (currentAction.value != InitialLoadPending) {
            _currentAction.update { InitialLoadPending }
        }
        homeJob?.cancel()
        val job = coroutineScope.launch { loginAsGuest() }
        homeJob = job
    }

    override fun showAuthGate(origin: Origin) = componentContext.showAuthGate(origin)
    override fun showCart() = componentContext.showCart()
    override fun hideCart() = componentContext.hideCart()
    override fun openCategories() = componentContext.openCategories()
    override fun addGiftCard(giftCard: GiftCardDetails) = componentContext.addGiftCard(giftCard)
}
