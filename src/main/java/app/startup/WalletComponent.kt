package app.startup

import app.auth4.AuthSession
import app.bag.BagActionReference
import app.component.base.ScreenTracker
import app.component2.ComponentContext
import app.config2.AppConfigRepository
import app.config3.ImageConfig
import app.content.model.ContentModuleCTA
import app.lifecycle.handleUpdate
import app.menu.MenuDestinationResolver
import app.modal.ModeComponentDelegate
import app.navigation2.RootCallbackAdapter
import app.network.RewardsRepository
import app.schedule.EventCollector
import app.settings.GlobalSettingsLoader
import app.startup.IWalletComponent.UiState
import app.store2.MemberLoyaltyStore
import app.util.AnalyticsTracker
import app.wallet.data.WalletRepository
import wallet.model.AllChannelsType
import wallet.model.ConfigHolder
import wallet.model.InStoreType
import app.wallet.model.OfferModule
import wallet.model.OnlineAndInStoreType
import wallet.model.OnlineType
import com.arkivanov.decompose.childContext
import com.arkivanov.decompose.value.MutableValue
import com.arkivanov.decompose.value.ObserveLifecycleMode
import com.arkivanov.decompose.value.Value
import com.arkivanov.decompose.value.observe
import com.arkivanov.decompose.value.update
import com.arkivanov.essenty.lifecycle.doOnDestroy
import com.arkivanov.essenty.lifecycle.doOnResume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime
import org.koin.core.component.inject

class WalletComponent(
    context: BagActionReference?,
    config: RootCallbackAdapter?,
    request: RootCallbackAdapter?,
    val session: RootCallbackAdapter?,
    etaMinutes: RootCallbackAdapter?,
    giftCardLearnMoreUrl: String,
    shopState: RootCallbackAdapter?,
    componentContext: ComponentContext,
) : ScreenTracker(
    context = componentContext,
    pageViewCount = null,
    screenName = "account",
), IWalletComponent, ComponentContext by componentContext {

    init {
        AnalyticsTracker.initialize(componentContext)
    }

    var lastUiState: Any? = null

    val userState: RootCallbackAdapter? = config
    val offersState: RootCallbackAdapter? = request
    val loyaltyState: RootCallbackAdapter? = etaMinutes
    val giftCardLearnMoreUrl: String = giftCardLearnMoreUrl
    val walletState: RootCallbackAdapter? = shopState
    private val scope: CoroutineScope = AnalyticsTracker.createScope(this)

    private val rewardsRepository: RewardsRepository by inject()
    val walletRepository: WalletRepository by inject()
    val memberLoyaltyStore: MemberLoyaltyStore by inject()
    private val authSession: AuthSession by inject()
    private val globalSettings: GlobalSettingsLoader by inject()
    private val destinationResolver: MenuDestinationResolver by inject()

    /**
     * Signed-in users start on Rewards and everyone else starts on Offers. This is decided once,
     * when the component is built.
     */
    private val selectedTab = MutableValue(
        if (authSession.isAuthenticated)
            BonusLineItem(ContentModuleCTA.REWARDS)
        else
            BonusLineItem(ContentModuleCTA.OFFERS)
    )
    val tabState: Value<BonusLineItem> = selectedTab
    private val loadingState = MutableValue(FocusedState(false))
    val loadingStateRef: Value<FocusedState> = loadingState
    private val offerStateHolder = MutableValue<UiState>(UiState.OfferSource)
    val uiState: Value<UiState> = offerStateHolder
    val errorModal = ModeComponentDelegate(childContext("Activating Offer Error Modal", null), 0)
    /**
     * The image config is read once, at construction, from the config cache.
     */
    val imageConfig: ImageConfig = inject<AppConfigRepository>().value.configCache.config
    val walletRepositoryState = walletRepository.state
    private val offerChangeCountState = MutableValue(OfferChangeCount(0))
    val offerChangeCount: Value<OfferChangeCount> = offerChangeCountState
    private val rewardChangeCountState = MutableValue(RewardChangeCount(0))
    val rewardChangeCount: Value<RewardChangeCount> = rewardChangeCountState
    private val eventCollector: EventCollector by inject()

    init {
        // With CREATE_DESTROY, every state change is recorded in lastUiState and triggers
        // refreshIfChanged for the whole lifetime of the component.
        uiState.observe(componentContext.lifecycle, ObserveLifecycleMode.CREATE_DESTROY) { state ->
            lastUiState = state
            refreshIfChanged()
        }

        var lastStartedTab: BonusLineItem? = null
        // With START_STOP, the observer is delivered the current tab again on each start.
        // lastStartedTab makes sure refreshIfChanged runs only when the tab actually differs from
        // the last one seen.
        tabState.observe(componentContext.lifecycle, ObserveLifecycleMode.START_STOP) { tab ->
            if (tab != lastStartedTab) {
                lastStartedTab = tab
                refreshIfChanged()
            }
        }

        // Tab shown to the user; shared by the repository collector and the lifecycle callbacks
        var currentTab: BonusLineItem? = null
        scope.launch {
            walletRepositoryState.collect {
                // Repository emissions are ignored until the tab subscription has set currentTab,
                // and again once destroy has cleared it. This keeps updateUiState from running
                // outside that window.
                if (currentTab != null) updateUiState()
            }
        }
        // subscribe delivers the current tab immediately, so currentTab is set before the first
        // resume callback.
        tabState.subscribe { tab -> currentTab = tab }

        // A session change while started resets the wallet to the loading state and reloads it.
        // Sign-out ends in SignedOut through updateUiState.
        authSession.sessionFlow().handleUpdate(
            ObserveLifecycleMode.START_STOP,
            componentContext.lifecycle,
            scope
        ) {
            refresh()
        }
        componentContext.lifecycle.doOnResume {
            // On every resume, the current tab is selected again without the loading flag. This
            // updates the tab value and sends the tab and screen analytics again.
            currentTab?.let { selectSubTab(it.subTab, false) }
        }
        componentContext.lifecycle.doOnDestroy {
            currentTab = null
        }
    }

    fun tabLabel(subTab: ConfigHolder): String = when (subTab) {
        // Two different channel types both show the label "All".
        OnlineAndInStoreType -> "All"
        InStoreType -> "In-Store"
        AllChannelsType -> "All"
        OnlineType -> "Online"
    }

    private suspend fun activateOffer(offerId: String, cartItemId: String): Pair<Boolean, Any?> {
        val activate = walletRepository.activateOffer(offerId, cartItemId)

        // The UI state is rebuilt only on success. The pair is returned unchanged so the caller
        // can read the second value in either case.
        if (activate.first) {
            updateUiState()
        }
        return activate
    }

    private fun setRefreshing(isRefreshing: Boolean) {
        offerStateHolder.update { state ->
            if (state is UiState.InitialLoadSucceeded) state.copy(isRefreshing = isRefreshing) else state
        }
    }

    // Expiry date as MM/d/yyyy in the America/New_York time zone
    fun formatExpiry(instant: Instant): String {
        // The time zone is fixed rather than taken from the device, so the same instant gives the
        // same calendar day for every user; near midnight UTC the day can differ from the device's
        // local date.
        val dateTime = instant.toLocalDateTime(TimeZone.of("America/New_York"))
        val month = dateTime.month.ordinal + 1
        val day = dateTime.dayOfMonth
        val year = dateTime.year
        // Only the month is zero-padded. For example, 5 March 2024 gives "03/5/2024" and 15
        // November 2024 gives "11/15/2024".
        return (if (month < 10) "0$month" else month.toString()) + "/" + day + "/" + year.toString()
    }

    fun formatDate(instant: Instant?): String {
        // A null instant formats the current moment. Unlike formatExpiry, this uses the device's
        // time zone.
        val dateTime = (instant ?: Clock.System.now()).toLocalDateTime(TimeZone.currentSystemDefault())
        // The enum name is turned into title case, so MARCH becomes "March".
        val month = dateTime.month.name.lowercase().replaceFirstChar { it.uppercase() }
        val day = dateTime.dayOfMonth
        val year = dateTime.year
        val hour = dateTime.hour
        val minute = dateTime.minute
        val minuteText = if (minute < 10) "0$minute" else minute.toString()
        val amPm = if (hour >= 12) "PM" else "AM"
        // The hour is converted to 12-hour form. Hour 0 becomes 12 AM, hour 12 stays 12 PM, and
        // hour 14 becomes 2 PM. For example, 14:05 on 3 March 2024 gives "March 3, 2024 at 2:05
        // PM".
        val hourOfHalfDay = hour % 12
        val displayHour = if (hourOfHalfDay != 0) hourOfHalfDay else 12
        return "$month $day, $year at $displayHour:$minuteText $amPm"
    }

    fun refresh() {
        // The state is set to OfferSource only if it is not already that, so observers see no
        // extra emission.
        if (uiState.value != UiState.OfferSource) {
            offerStateHolder.update { UiState.OfferSource }
        }
        scope.launch {
            walletRepository.refresh()
            updateUiState()
        }
    }

    // Reloads the loaded wallet when offers or rewards changed in the meantime
    fun refreshIfChanged(): Job? {
        val changeCount = offerChangeCountState.value.count + rewardChangeCountState.value.count
        var job: Job? = null
        // A reload happens only when at least one change was counted and a wallet has already
        // loaded. Otherwise the method returns null and no job is started.
        if (changeCount > 0 && uiState.value is UiState.InitialLoadSucceeded) {
            job = scope.launch {
                walletRepository.refresh()
                updateUiState()
            }
        }
        return job
    }

    fun loadWalletTopOffers() {
        // Every setting named "Wallet Top Offers" that resolves to a destination triggers a
        // navigation. Entries that do not resolve are skipped.
        globalSettings.settingsFlow.value
            .filter { it.name == "Wallet Top Offers" }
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
        AnalyticsTracker.trackEvent(
            this,
            screenNameSuffix,
            buildMap<String, Any> {
                put("CTA_Button", content)
                put("Destination_Link", linkUrl)
                // Custom attributes are added last, so they override the CTA_Button and
                // Destination_Link values when the keys clash.
                putAll(customAttributes)
            },
        )
    }

    fun trackAcceleratorSelected(
        altText: String,
        activateOffer: Boolean,
    ) {
        // The offer is matched by id against altText. It stays null if the wallet is not loaded or
        // no offer module has that id.
        val offer = when (uiState.value) {
            UiState.SignedOut, UiState.OfferSource, is UiState.InitialLoadFailed -> null
            is UiState.InitialLoadSucceeded -> (uiState.value as UiState.InitialLoadSucceeded).modules
                .filterIsInstance<OfferModule>()
                .firstOrNull { it.id == altText }
        }
        val attributes = buildMap<String, Any> {
            put("CTA_Button", if (activateOffer) "Activate" else "Shop Now")
            put("Module_CTA_Selected", if (activateOffer) "Activate Button Selected" else "Shop CTA Selected")
            val tilesDisplayed = when (uiState.value) {
                UiState.SignedOut, UiState.OfferSource, is UiState.InitialLoadFailed -> null
                is UiState.InitialLoadSucceeded -> (uiState.value as UiState.InitialLoadSucceeded).modules
                    .filterIsInstance<OfferModule>()
                    .size
                    .toString()
            }
            if (tilesDisplayed != null) {
                // The count is of offer modules only, as a string. For example, 4 offer modules
                // give "4".
                put("Total_Tile_Modules_Displayed", tilesDisplayed)
            }
            if (offer != null) {
                offer.moduleName?.let { put("Module_Name", it) }
                put("Expiry", formatExpiry(offer.expiry))
                put("Image_Displayed", if (offer.image != null) "Yes" else "No")
                offer.cta?.let { put("Module_CTA_Destination", it.link.url) }
            }
            val position = when (uiState.value) {
                UiState.SignedOut, UiState.OfferSource, is UiState.InitialLoadFailed -> null
                is UiState.InitialLoadSucceeded -> (uiState.value as UiState.InitialLoadSucceeded).modules
                    .filterIsInstance<OfferModule>()
                    .indexOfFirst { it.id == altText }
            }
            if (position != null) {
                // The position is 1-based. If no module matches, indexOfFirst returns -1 and 0 is
                // recorded.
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

    fun selectSubTab(subTab: ContentModuleCTA, updating: Boolean) {
        selectedTab.update { BonusLineItem(subTab) }
        if (updating) {
            // The loading flag is only ever set to true here. Passing false leaves the current
            // loading state unchanged.
            loadingState.update { FocusedState(updating) }
        }
        when (subTab) {
            ContentModuleCTA.REWARDS -> {
                val attributes = mutableMapOf<String, Any>()
                val rewardsCount = formatRewardsLabel()
                val rewardNames = when (uiState.value) {
                    UiState.SignedOut, UiState.OfferSource, is UiState.InitialLoadFailed -> null
                    is UiState.InitialLoadSucceeded -> (uiState.value as UiState.InitialLoadSucceeded).rewards
                        .map { it.name }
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

            ContentModuleCTA.OFFERS -> {
                trackEvent("Offers Tab Selected", "Offers", "offers landing", emptyMap())
            }

            ContentModuleCTA.GIFT_CARDS -> {
                val attributes = mutableMapOf<String, Any>()
                val giftCardCount = when (uiState.value) {
                    UiState.SignedOut, UiState.OfferSource, is UiState.InitialLoadFailed -> null
                    is UiState.InitialLoadSucceeded -> (uiState.value as UiState.InitialLoadSucceeded).giftCards
                        .size
                        .toString()
                }
                if (giftCardCount != null) {
                    attributes["number_of_gc"] = giftCardCount
                }
                trackEvent("Gift Card Tab Selected", "Gift Cards", "gc landing", attributes)
            }
        }
        val screenName = when (subTab) {
            ContentModuleCTA.REWARDS -> "rewards landing"
            ContentModuleCTA.OFFERS -> "offers landing"
            ContentModuleCTA.GIFT_CARDS -> "gc landing"
        }
        trackScreenEvent(screenName, emptyMap())
    }

    fun updateUiState() {
        // When signed out, the repository is not read at all.
        val authenticated = authSession.isAuthenticated
        if (authenticated) {
            val summary = walletRepository.summary()
            val totals = walletRepository.totals
            val member = memberLoyaltyStore.currentMember()
            offerStateHolder.update {
                UiState.InitialLoadSucceeded.from(summary, member, totals, giftCardLearnMoreUrl)
            }
        } else {
            offerStateHolder.update { UiState.SignedOut }
        }
    }

    fun formatRewardsLabel(): String? {
        return when (uiState.value) {
            // The label is the number of rewards as a string, or null until a wallet has loaded.
            UiState.SignedOut, UiState.OfferSource, is UiState.InitialLoadFailed -> null
            is UiState.InitialLoadSucceeded -> (uiState.value as UiState.InitialLoadSucceeded).rewards
                .size
                .toString()
        }
    }
}
