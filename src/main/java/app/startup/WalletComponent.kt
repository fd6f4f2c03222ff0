/*
 * Drives the wallet screen, with its rewards, offers and gift cards sub-tabs, by holding three
 * observable states: the selected sub-tab, a loading flag and the wallet state, which moves
 * between InitialLoading, InitialLoadSucceeded, InitialLoadFailed and GuestMode. Data flows one
 * way: repository refreshes are followed by updateUiState, which rebuilds the wallet state from
 * the repository, the member store and the gift card wallet. Session changes, tab changes, resumes
 * and repository emissions all lead back into that rebuild, while a shared job reference lets a
 * tab refresh cancel a running gift card load. Taps are forwarded to the optional callbacks given
 * at construction, and analytics events go through AnalyticsTracker.
 */
package app.startup

import app.auth4.AuthSession
import app.component.base.ScreenTracker
import app.component2.ComponentContext
import app.config2.AppConfigRepository
import app.config3.ImageConfig
import app.wallet.WalletTabType
import app.shop.WalletTab
import app.coroutine.BottomNavigation
import app.loading.OfferOptInService
import app.modal.ActivatingOfferErrorModalConfig
import app.modal.ModeComponentDelegate
import app.navigation2.RootCallbackAdapter
import com.arkivanov.decompose.router.slot.activate
import app.root.AddGiftCardAsPaymentMethod
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import util.collectWithLifecycle
import menu.WalletType
import app.navigation.destination.DestinationResolver as MenuDestinationResolver
import app.network.RewardsRepository
import app.settings.GlobalSettingsLoader
import app.store2.MemberLoyaltyStore
import app.util.AnalyticsTracker
import app.network.RewardsRepository as WalletRepository
import wallet.model.AllChannelsType
import wallet.model.ConfigHolder
import wallet.model.GiftCard
import wallet.model.InStoreType
import wallet.model.SmallOffer as OfferModule
import wallet.model.OnlineAndInStoreType
import wallet.model.OnlineType
import wallet.model.Reward
import com.arkivanov.decompose.childContext
import com.arkivanov.decompose.value.MutableValue
import com.arkivanov.decompose.value.ObserveLifecycleMode
import com.arkivanov.decompose.value.Value
import com.arkivanov.decompose.value.subscribe
import com.arkivanov.decompose.value.update
import com.arkivanov.essenty.lifecycle.doOnDestroy
import com.arkivanov.essenty.lifecycle.doOnResume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime
import org.koin.core.component.inject

/**
 * The callback parameters are stored under other names below: config becomes userState (reward
 * taps), request becomes offersState, session handles deal taps, etaMinutes becomes loyaltyState
 * (offer taps) and shopState becomes walletState (gift card taps).
 */
class WalletComponent(
    context: (() -> Any?)?,
    config: RootCallbackAdapter?,
    request: RootCallbackAdapter?,
    val session: RootCallbackAdapter?,
    etaMinutes: RootCallbackAdapter?,
    giftCardLearnMoreUrl: String,
    shopState: RootCallbackAdapter?,
    componentContext: ComponentContext,
) : ScreenTracker(
    componentContext = componentContext,
    screenName = "account",
    currentScreenType = "account",
), WalletTab, ComponentContext by componentContext {

    /**
     * Kotlin runs init blocks and property initializers in declaration order, so the tracker is
     * initialized before scope is created with createScope below.
     */
    init {
        AnalyticsTracker.initialize(componentContext)
    }

    /**
     * Holds the latest wallet state seen by the uiState subscription, which is the only writer in
     * this class.
     */
    var lastUiState: Any? = null

    val userState: RootCallbackAdapter? = config
    val offersState: RootCallbackAdapter? = request
    val loyaltyState: RootCallbackAdapter? = etaMinutes
    val giftCardLearnMoreUrl: String = giftCardLearnMoreUrl
    val walletState: RootCallbackAdapter? = shopState
    val scope: CoroutineScope = AnalyticsTracker.createScope(this)

    private val rewardsRepository: RewardsRepository by inject()
    val walletRepository: WalletRepository by inject()
    val memberLoyaltyStore: MemberLoyaltyStore by inject()
    internal val authSession: AuthSession by inject()
    private val globalSettings: GlobalSettingsLoader by inject()
    private val destinationResolver: MenuDestinationResolver by inject()
    private val offerOptInService: OfferOptInService by inject()

    /**
     * The starting tab is decided once, at construction: Rewards for a signed-in member, Offers
     * for a guest. This first read of authSession also resolves the lazy injection.
     */
    val selectedTab = MutableValue(
        if (authSession.isAuthenticated)
            SubTabState(WalletTabType.Rewards)
        else
            SubTabState(WalletTabType.Offers)
    )
    val tabState: Value<SubTabState> = selectedTab
    /**
     * This flag is only set by selectSubTab, and only when it is called with updating true.
     */
    private val loadingState = MutableValue(FocusedState(false))
    val loadingStateRef: Value<FocusedState> = loadingState
    /**
     * Every change to the wallet state goes through this holder: refresh, updateUiState,
     * setRefreshing and setOfferActivationPending.
     */
    private val offerStateHolder = MutableValue<WalletState>(InitialLoading)
    val uiState: Value<WalletState> = offerStateHolder
    /**
     * The failure branch of activateOffer activates this modal.
     */
    val errorModal = ModeComponentDelegate(childContext("Activating Offer Error Modal", null), 0)
    /**
     * Read once at construction, so later config changes do not reach this field.
     */
    val imageConfig: ImageConfig = inject<AppConfigRepository>().value.configState.appImageConfig
    val walletRepositoryState = walletRepository.offersAndRewardsData
    /**
     * refreshIfChanged reloads only when the sum of the offer and reward counters is above zero.
     * Both start at zero.
     */
    private val offerChangeCountState = MutableValue(OfferChangeCount(0))
    val offerChangeCount: Value<OfferChangeCount> = offerChangeCountState
    private val rewardChangeCountState = MutableValue(RewardChangeCount(0))
    val rewardChangeCount: Value<RewardChangeCount> = rewardChangeCountState
    /** The wallet's tab tapped again while it is shown (the shop root's `selectTab`): each reloads the rewards. */
    val tabRefreshEvents = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    init {
        // With CREATE_DESTROY, the observer runs for the whole lifetime of the component,
        // including while it is stopped. It receives the current state first and then every new
        // one.
        uiState.subscribe(componentContext.lifecycle, ObserveLifecycleMode.CREATE_DESTROY) { state ->
            lastUiState = state
            refreshIfChanged()
        }

        // This lives outside the subscription, so it survives stop and start. A restart on the
        // same tab is skipped, and only a different tab calls refreshIfChanged.
        var lastStartedTab: SubTabState? = null
        tabState.subscribe(componentContext.lifecycle, ObserveLifecycleMode.START_STOP) { tab ->
            if (tab != lastStartedTab) {
                lastStartedTab = tab
                refreshIfChanged()
            }
        }

        // The gift cards' tab, once shown, loads the member's cards from the gift card service.
        // Its load and the rewards' reload on a tab refresh event share one job: a refresh cancels a running load.
        val loadRewardsJob = Ref.ObjectRef<Job?>()
        tabState.subscribe(componentContext.lifecycle, ObserveLifecycleMode.START_STOP, TabSelectionHandler(this, loadRewardsJob))
        scope.launch { LoadRewardsCoroutine(this@WalletComponent, loadRewardsJob).run(this) }

        // Tab shown to the user; shared by the repository collector and the lifecycle callbacks
        var currentTab: SubTabState? = null
        // The collector runs until scope ends. Once doOnDestroy clears currentTab, repository
        // emissions no longer rebuild the state.
        scope.launch {
            walletRepositoryState.collect {
                if (currentTab != null) updateUiState()
            }
        }
        // This subscription has no lifecycle, so currentTab follows every tab change, including
        // changes made while the screen is stopped.
        tabState.subscribe { tab -> currentTab = tab }

        // A session change while started resets the wallet to the loading state and reloads it.
        // Sign-out ends in the guest view (GuestMode) through updateUiState.
        collectWithLifecycle(
            authSession.sessionFlow(),
            ObserveLifecycleMode.START_STOP,
            componentContext.lifecycle,
            scope,
            FlowCollector {
                // Each session emission received while started runs a full reload through refresh.
                refresh()
            }
        )
        // Each resume reselects the shown tab without the loading flag, which sends that tab's
        // analytics event and screen tracking again.
        componentContext.lifecycle.doOnResume {
            currentTab?.let { selectSubTab(it.type, false) }
        }
        componentContext.lifecycle.doOnDestroy {
            currentTab = null
        }
    }

    /**
     * Two holders, OnlineAndInStoreType and AllChannelsType, both read "All", and any holder not
     * listed gets an empty label.
     */
    fun tabLabel(subTab: ConfigHolder): String = when (subTab) {
        OnlineAndInStoreType -> "All"
        InStoreType -> "In-Store"
        AllChannelsType -> "All"
        OnlineType -> "Online"
        else -> ""
    }

    /**
     * Opts the member into the offer: opted in, the wallet reloads its offers and rewards; refused, the error
     * modal opens. Either way the offer is no longer pending.
     */
    suspend fun activateOffer(offerId: String) {
        // On success, the offers are reloaded before the state is rebuilt, so the opted-in offer
        // shows its new status.
        if (offerOptInService.optIn(offerId)) {
            walletRepository.refreshOffersAndRewards()
            updateUiState()
        } else {
            errorModal.stateStore.activate(ActivatingOfferErrorModalConfig())
        }
        // This must come after updateUiState, because that rebuild carries over the old pending
        // ids. Clearing earlier would let the rebuild put the id back.
        setOfferActivationPending(offerId, false)
    }

    /** Marks the offer as being activated (or no longer), in the loaded wallet's pending activations. */
    fun setOfferActivationPending(offerId: String, pending: Boolean) {
        // Outside a loaded wallet the call changes nothing, so a pending mark set during loading
        // is dropped.
        offerStateHolder.update { state ->
            if (state !is InitialLoadSucceeded) state
            else state.copy(bonusPendingActivationIds = if (pending) state.bonusPendingActivationIds + offerId else state.bonusPendingActivationIds - offerId)
        }
    }

    /**
     * Like the pending marks, this flag only exists on a loaded wallet, so in any other state the
     * call changes nothing.
     */
    internal fun setRefreshing(isRefreshing: Boolean) {
        offerStateHolder.update { state ->
            if (state is InitialLoadSucceeded) state.copy(refreshingTabsData = isRefreshing) else state
        }
    }

    // Expiry date as MM/d/yyyy in the America/New_York time zone
    fun formatExpiry(instant: Instant): String {
        // The zone is fixed, unlike formatDate, which uses the device zone. So an expiry shows the
        // same day on every device.
        val dateTime = instant.toLocalDateTime(TimeZone.of("America/New_York"))
        // Month ordinals start at zero, hence the +1. Only the month is zero-padded: month 3 and
        // day 5 give "03/5/" followed by the year.
        val month = dateTime.month.ordinal + 1
        val day = dateTime.dayOfMonth
        val year = dateTime.year
        return (if (month < 10) "0$month" else month.toString()) + "/" + day + "/" + year.toString()
    }

    fun formatDate(instant: Instant?): String {
        // A null instant formats the current moment, in the device's zone.
        val dateTime = (instant ?: Clock.System.now()).toLocalDateTime(TimeZone.currentSystemDefault())
        // Enum names are upper case: MARCH becomes "March".
        val month = dateTime.month.name.lowercase().replaceFirstChar { it.uppercase() }
        val day = dateTime.dayOfMonth
        val year = dateTime.year
        val hour = dateTime.hour
        val minute = dateTime.minute
        val minuteText = if (minute < 10) "0$minute" else minute.toString()
        val amPm = if (hour >= 12) "PM" else "AM"
        // This builds a 12-hour clock: hour 0 shows 12 AM, hour 12 shows 12 PM, and hour 13 with
        // minute 7 shows "1:07 PM".
        val hourOfHalfDay = hour % 12
        val displayHour = if (hourOfHalfDay != 0) hourOfHalfDay else 12
        return "$month $day, $year at $displayHour:$minuteText $amPm"
    }

    fun refresh() {
        // The state is set to InitialLoading only if it is not already that, so observers see no
        // extra emission.
        if (uiState.value != InitialLoading) {
            offerStateHolder.update { InitialLoading }
        }
        // The reload runs even when the state was already InitialLoading, so calls made close
        // together each start their own reload.
        scope.launch {
            walletRepository.refreshOffersAndRewards()
            updateUiState()
        }
    }

    /** The gift cards' load: the member's cards from the gift card service, then the wallet shows them. */
    suspend fun loadGiftCards() {
        // Unlike loadRewards, this suspends in the caller's coroutine, so cancelling the caller's
        // job also cancels the load.
        walletRepository.refreshGiftCards()
        updateUiState()
    }

    /** Reloads the member's rewards and offers from the coupon service, then the wallet shows them. */
    fun loadRewards(): Job = scope.launch {
        walletRepository.refreshOffersAndRewards()
        updateUiState()
    }

    // Reloads the loaded wallet when offers or rewards changed in the meantime
    fun refreshIfChanged(): Job? {
        // Example: 0 offer changes and 2 reward changes sum to 2. On a loaded wallet that launches
        // a reload, whose Job is returned; otherwise the method returns null.
        val changeCount = offerChangeCountState.value.count + rewardChangeCountState.value.count
        var job: Job? = null
        if (changeCount > 0 && uiState.value is InitialLoadSucceeded) {
            job = scope.launch {
                walletRepository.refreshOffersAndRewards()
                updateUiState()
            }
        }
        return job
    }

    fun loadWalletTopOffers() {
        // Reads the settings snapshot as it is now. Each item of this type whose url resolves to a
        // destination navigates, and items that do not resolve are skipped. The result of map is
        // not used.
        globalSettings.settingsFlow.value
            .filter { it.type == "Wallet Top Offers" }
            .map { item ->
                destinationResolver.resolve(item.url, "")?.let { destination ->
                    navigate(destination)
                }
            }
    }

    fun trackEvent(
        screenNameSuffix: String,
        content: String,
        linkUrl: String,
        customAttributes: Map<String, Any>,
    ) {
        // customAttributes are added last, so a key they share with CTA_Button or Destination_Link
        // replaces that value.
        AnalyticsTracker.trackEvent(
            this,
            screenNameSuffix,
            buildMap<String, Any> {
                put("CTA_Button", content)
                put("Destination_Link", linkUrl)
                putAll(customAttributes)
            },
        )
    }

    fun trackAcceleratorSelected(
        altText: String,
        activateOffer: Boolean,
    ) {
        // The tapped tile is found by matching its unreadId to altText among the OfferModule
        // entries. The result is null before a successful load or when nothing matches.
        val offer = when (uiState.value) {
            is GuestMode, InitialLoading, InitialLoadFailed -> null
            is InitialLoadSucceeded -> (uiState.value as InitialLoadSucceeded).offers
                .filterIsInstance<OfferModule>()
                .firstOrNull { it.unreadId == altText }
        }
        val attributes = buildMap<String, Any> {
            put("CTA_Button", if (activateOffer) "Activate" else "Shop Now")
            put("Module_CTA_Selected", if (activateOffer) "Activate Button Selected" else "Shop CTA Selected")
            val tilesDisplayed = when (uiState.value) {
                is GuestMode, InitialLoading, InitialLoadFailed -> null
                is InitialLoadSucceeded -> (uiState.value as InitialLoadSucceeded).offers
                    .filterIsInstance<OfferModule>()
                    .size
                    .toString()
            }
            // The count covers only OfferModule entries, not every offer.
            if (tilesDisplayed != null) {
                put("Total_Tile_Modules_Displayed", tilesDisplayed)
            }
            if (offer != null) {
                offer.headline?.let { put("Module_Name", it) }
                put("Expiry", formatExpiry(offer.expiration))
                put("Image_Displayed", if (offer.details.imageThumbnail != null) "Yes" else "No")
                offer.details.ctaLink?.let { put("Module_CTA_Destination", it.link.url) }
            }
            // indexOfFirst gives -1 when no tile matches, so Module_Position is then 0. Otherwise
            // it is one-based: the third tile gives 3.
            val position = when (uiState.value) {
                is GuestMode, InitialLoading, InitialLoadFailed -> null
                is InitialLoadSucceeded -> (uiState.value as InitialLoadSucceeded).offers
                    .filterIsInstance<OfferModule>()
                    .indexOfFirst { it.unreadId == altText }
            }
            if (position != null) {
                put("Module_Position", position + 1)
            }
        }
        AnalyticsTracker.trackEvent(this, "Accelerator Selected", attributes)
    }

    fun trackPullToRefresh() {
        AnalyticsTracker.trackEvent(
            this,
            "Pull to refresh",
            buildMap<String, Any> {
                put("CTA_Button", "Pull to Refresh")
            },
        )
    }

    /**
     * The loading flag is only ever raised here, never cleared. Every call, whether or not the tab
     * changed, sends the tab event and the screen view.
     */
    fun selectSubTab(subTab: WalletTabType, updating: Boolean) {
        selectedTab.update { SubTabState(subTab) }
        if (updating) {
            loadingState.update { FocusedState(updating) }
        }
        when (subTab) {
            WalletTabType.Rewards -> {
                val attributes = mutableMapOf<String, Any>()
                val rewardsCount = formatRewardsLabel()
                // Headlines are deduplicated through a set before joining, and a null headline is
                // joined as the text "null".
                val rewardNames = when (uiState.value) {
                    is GuestMode, InitialLoading, InitialLoadFailed -> null
                    is InitialLoadSucceeded -> (uiState.value as InitialLoadSucceeded).rewards
                        .map { it?.headline }
                        .toSet()
                        .joinToString(", ")
                }
                if (rewardsCount != null) {
                    attributes["Number_of_Rewards"] = rewardsCount
                }
                if (rewardNames != null) {
                    attributes["Reward_Module_Names"] = rewardNames
                }
                trackEvent("Reward Tab Selected", "Rewards", "rewards landing", attributes)
            }

            WalletTabType.Offers -> {
                trackEvent("Offers Tab Selected", "Offers", "offers landing", emptyMap())
            }

            WalletTabType.GiftCards -> {
                val attributes = mutableMapOf<String, Any>()
                val giftCardCount = when (uiState.value) {
                    is GuestMode, InitialLoading, InitialLoadFailed -> null
                    is InitialLoadSucceeded -> (uiState.value as InitialLoadSucceeded).giftCards
                        .size
                        .toString()
                }
                if (giftCardCount != null) {
                    attributes["number_of_gc"] = giftCardCount
                }
                trackEvent("Gift Card Tab Selected", "Gift Cards", "gc landing", attributes)
            }
        }
        // The when has no else branch, so a new WalletTabType value fails to compile until it gets
        // a screen name.
        val screenName = when (subTab) {
            WalletTabType.Rewards -> "rewards landing"
            WalletTabType.Offers -> "offers landing"
            WalletTabType.GiftCards -> "gc landing"
        }
        trackScreen(screenName, emptyMap())
    }

    fun updateUiState() {
        // Signed in, the wallet is rebuilt from the repository, the member store and the gift card
        // wallet. Signed out, WalletStateAction decides the new state.
        val authenticated = authSession.isAuthenticated
        if (authenticated) {
            val summary = walletRepository.getOffersAndRewards()
            val totals = walletRepository.giftCardWallet
            val member = memberLoyaltyStore.getCurrentMember()
            // The pending ids are carried over only when both the old and the new state are
            // loaded, so a rebuild does not unmark an offer that is still being activated.
            offerStateHolder.update { old ->
                val loaded = InitialLoadSucceeded.from(summary, member, totals, giftCardLearnMoreUrl)
                // Offers still being activated stay marked.
                if (loaded is InitialLoadSucceeded && old is InitialLoadSucceeded) loaded.copy(bonusPendingActivationIds = old.bonusPendingActivationIds) else loaded
            }
        } else {
            offerStateHolder.update(WalletStateAction(this))
        }
    }

    /**
     * The count includes null entries of the rewards list.
     */
    fun formatRewardsLabel(): String? {
        return when (uiState.value) {
            is GuestMode, InitialLoading, InitialLoadFailed -> null
            is InitialLoadSucceeded -> (uiState.value as InitialLoadSucceeded).rewards
                .size
                .toString()
        }
    }

    /**
     * A tile of the wallet's lists was tapped: the tile's callback opens the details of the list's item at
     * [position] (the rewards', the deals', the offers' or the gift cards' detail page).
     */
    fun onRewardClick(position: Int, rewards: List<Reward?>) {
        // If no callback was given at construction, the tap does nothing.
        userState?.invoke(position, rewards)
    }

    fun onDealClick(position: Int, deals: List<*>) {
        session?.invoke(position, deals)
    }

    fun onOfferClick(position: Int, offers: List<OfferModule>) {
        loyaltyState?.invoke(position, offers)
    }

    fun onGiftCardClick(position: Int, giftCards: List<GiftCard?>) {
        walletState?.invoke(position, giftCards)
    }

    /** The gift cards' "load a gift card": the root opens the gift card form, which hands a card it adds back here. */
    fun goToAddGiftCardOverlay() {
        trackEvent("Load GC Selected", "Load a Gift Card", "load gc", emptyMap())
        // onAddToWallet is passed as a reference, so the form's callback rebuilds this component's
        // state.
        enqueue(AddGiftCardAsPaymentMethod(::onAddToWallet))
    }

    /** A card added by the gift card form: the wallet shows it among its gift cards. */
    fun onAddToWallet() {
        updateUiState()
    }

    /**
     * Opens the wallet on the sub-tab whose path (one of the navigation's wallet items) is [item];
     * with no such item the wallet stays on its tab. The wallet has no details screen to open.
     */
    override fun openItem(item: String?, openDetails: Boolean) {
        // The lookup compares shortcut paths with item and returns early when none matches,
        // leaving the tab unchanged.
        val type = getKoin().get<BottomNavigation>().shortcuts.firstOrNull { it.path == item }?.type ?: return
        selectSubTab(
            when (type) {
                WalletType.REWARDS -> WalletTabType.Rewards
                WalletType.OFFERS -> WalletTabType.Offers
                WalletType.GIFT_CARDS -> WalletTabType.GiftCards
            },
            false,
        )
    }
}
