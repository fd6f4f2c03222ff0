/*
 * Wraps a ComponentContext, forwards every navigation, lifecycle and context member to it
 * unchanged, and adds observable state that is seeded once at construction. The init block
 * resolves services through eight SYNCHRONIZED lazies whose initializers are ServiceProvider
 * slots. It reads feature flags, site-config values, the selected store, a stored session expiry
 * time and the authentication flag, and wraps them in StateHolders. Each Ref field is the same
 * holder as its State field. Order matters in init: componentContext must be assigned before any
 * lazy is read, since every provider reaches the service locator through it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
package app.featureflags

import app.adapter.TaggedAdapter
import app.adapter.support.TaggedAdapterDelegate
import app.auth4.SlasAuthManager
import app.basket.model.GiftCardDetails
import auth.Origin
import app.clearalldata.RootComponentDelegate
import app.component2.ComponentContext
import app.featureflag.FeatureFlags as FeatureFlagsRepository
import app.content.model.ContentModuleLink
import kotlinx.coroutines.CoroutineScope as ComponentScope
import app.media2.ChannelState
import app.prefs.PreferenceStore
import app.root.ActionMarker
import app.root.RootComponent
import app.session3.AuthSessionStore
import shop.DeliveryOptionsScreen
import shop.LinkOptions
import app.shop.ui.DefaultRendererFactory
import app.config.sitecfg.SiteConfigRepository
import app.snackbar.SnackBarStateData
import com.arkivanov.decompose.value.MutableValue as StateHolder
import app.support.StateFlows as StateHolders
import app.ui3.FileStorage
import com.arkivanov.decompose.childContext
import com.arkivanov.essenty.lifecycle.coroutines.coroutineScope as lifecycleCoroutineScope
import app.util.EventDeserializer
import com.arkivanov.decompose.ComponentContextFactory
import com.arkivanov.essenty.backhandler.BackHandler
import com.arkivanov.essenty.instancekeeper.InstanceKeeper
import com.arkivanov.essenty.lifecycle.Lifecycle
import com.arkivanov.essenty.statekeeper.StateKeeper

class SiteComponent(
    componentContext: ComponentContext,
    dependencies: PreferenceStore,
    settings: FileStorage,
    storeRepository: () -> Any?,
    navigation: () -> Any?
) : ComponentContext {
    /**
     * Every override forwards here, and ServiceProvider looks up services through this context's
     * session config registry.
     */
    @JvmField val componentContext: ComponentContext
    @JvmField val dependencies: PreferenceStore
    @JvmField val settings: FileStorage
    @JvmField val storeRepository: () -> Any?
    @JvmField val navigation: () -> Any?
    @JvmField val featureFlagsLazy: Lazy<Any?>
    @JvmField val siteConfigLazy: Lazy<Any?>
    @JvmField val observers: TaggedAdapter
    @JvmField val sessionState: DefaultRendererFactory
    @JvmField val perimeterXManagerLazy: Lazy<Any?>
    @JvmField val testingMenuLazy: Lazy<Any?>
    @JvmField val loyaltyLazy: Lazy<Any?>
    @JvmField val searchLazy: Lazy<Any?>
    @JvmField val paymentsLazy: Lazy<Any?>
    @JvmField val authStateLazy: Lazy<Any?>
    /**
     * Public mutable strings: init sets pickupStoreId and lastSelectedStoreId to "" and region to
     * "Nil", and no code in this class changes them afterwards.
     */
    @JvmField var pickupStoreId: String
    @JvmField var region: String
    @JvmField var lastSelectedStoreId: String
    /**
     * Each Ref field below is assigned the very holder of its State partner, so each pair shares
     * one value.
     */
    @JvmField val featureFlagsState: StateHolder<FeatureFlagsState>
    @JvmField val featureFlagsRef: StateHolder<FeatureFlagsState>
    @JvmField val siteConfigState: StateHolder<SiteConfigState>
    @JvmField val siteConfigRef: StateHolder<SiteConfigState>
    /**
     * Holds the EmptyState object itself, not a holder.
     */
    @JvmField val emptyState: EmptyState
    @JvmField val storeState: StateHolder<StoreState>
    @JvmField val storeStateRef: StateHolder<StoreState>
    @JvmField val clearDataState: StateHolder<UpdateBarUIState>
    @JvmField val clearDataRef: StateHolder<UpdateBarUIState>
    /**
     * Built with Essenty's lifecycle coroutineScope extension on this component, whose lifecycle
     * is the wrapped context's, so the scope is cancelled when that lifecycle is destroyed.
     */
    @JvmField val coroutineScope: ComponentScope
    @JvmField val clearAllDataModal: RootComponentDelegate

    /**
     * Fields are assigned in dependency order: constructor arguments first, then the lazies, then
     * everything that reads through them.
     */
    init {
        this.componentContext = componentContext
        this.dependencies = dependencies
        this.settings = settings
        this.storeRepository = storeRepository
        this.navigation = navigation
        // Slots map to types in ServiceProvider.invoke: 0 FeatureFlags, 1 SiteConfigRepository, 2
        // to 6 ServiceDefinitions, AuthenticatedSession, UserStoreSelection, AppStateRepository
        // and SiteConfigProvider, and 7 AuthSessionStore. SYNCHRONIZED means each provider runs at
        // most once, even if several threads read the value first.
        this.featureFlagsLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED, ServiceProvider(this, 0))
        this.siteConfigLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED, ServiceProvider(this, 1))
        // The delegate is built around the adapter itself, so the adapter must exist before its
        // delegate is assigned.
        val adapter = TaggedAdapter(2)
        adapter.delegate = TaggedAdapterDelegate(adapter)
        this.observers = adapter
        this.sessionState = DefaultRendererFactory(13)
        this.perimeterXManagerLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED, ServiceProvider(this, 2))
        this.testingMenuLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED, ServiceProvider(this, 3))
        this.loyaltyLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED, ServiceProvider(this, 4))
        this.searchLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED, ServiceProvider(this, 5))
        this.paymentsLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED, ServiceProvider(this, 6))
        this.authStateLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED, ServiceProvider(this, 7))
        // str collects the selected store id and stays "" when there is none.
        var str = ""
        this.pickupStoreId = ""
        this.region = "Nil"
        this.lastSelectedStoreId = ""
        // The first getFeatureFlags() call runs slot 0's lookup, and later calls reuse the cached
        // repository. Values are copied into the holder once, so later flag changes reach
        // featureFlagsState only if something writes to it.
        val adobeTargetEnabled = getFeatureFlags().isAdobeTargetEnabled()
        val perimeterXHeaderEnabled = getFeatureFlags().isPerimeterXAutomationHeaderEnabled()
        val sensitiveDataScreenshotEnabled = getFeatureFlags().isSensitiveDataScreenshotEnabled()
        val oneTrustEnabled = getFeatureFlags().isOneTrustEnabled()
        val nativeCommerceEnabled = getFeatureFlags().isNativeCommerceEnabled()
        val mrtSiteEnabled = getFeatureFlags().isMrtSiteEnabled()
        val sandboxEnabled = getFeatureFlags().isSandboxSiteEnabled()
        val flexOptInMessagingEnabled = getFeatureFlags().isFlexOptInMessagingEnabled()
        val flexRewardsEnabled = getFeatureFlags().isFlexRewardsEnabled()
        val nativeCommerceSeasonalEnabled = getFeatureFlags().isNativeCommerceSeasonal()
        val ciamEnabled = getFeatureFlags().isCiamEnabled()
        val bagSaveForLaterEnabled = getFeatureFlags().isBagSaveForLaterEnabled()
        val caldaTraEnabled = getFeatureFlags().isCaldaTraEnabled()
        // The positions follow FeatureFlagsState's constructor; the debug menu's mappers re-read
        // each flag under the same name after a toggle.
        this.featureFlagsState = StateHolders.create(
            FeatureFlagsState(
                adobeTargetEnabled, perimeterXHeaderEnabled, sensitiveDataScreenshotEnabled, oneTrustEnabled,
                nativeCommerceEnabled, mrtSiteEnabled, sandboxEnabled, flexOptInMessagingEnabled,
                flexRewardsEnabled, nativeCommerceSeasonalEnabled, ciamEnabled, bagSaveForLaterEnabled,
                caldaTraEnabled
            )
        )
        this.featureFlagsRef = this.featureFlagsState
        // The second getBoolean argument is the fallback default: true for the five er values and
        // false for gift-card purchases.
        val er1 = getSiteConfig().preferences.storage.getBoolean("com.bathandbodyworks.siteConfig.storePickUpEnabled", true)
        val er2 = getSiteConfig().preferences.storage.getBoolean("com.bathandbodyworks.siteConfig.payPalPayLaterEnabled", true)
        val er3 = getSiteConfig().preferences.storage.getBoolean("com.bathandbodyworks.siteConfig.payPalSmartButtonEnabled", true)
        val er4 = getSiteConfig().preferences.storage.getBoolean("com.bathandbodyworks.siteConfig.applePayEnabled", true)
        val er5 = getSiteConfig().preferences.storage.getBoolean("com.bathandbodyworks.siteConfig.socialProofingEnabled", true)
        val giftCardPurchasesEnabled = getSiteConfig().preferences.storage.getBoolean("com.bathandbodyworks.siteConfig.giftCardPurchasesEnabled", false)
        // orEmpty() turns a null from getString into "", so SiteConfigState never receives null
        // for the price list or the PO box pattern. The price list default is a comma-separated
        // list of amounts.
        val giftCardPriceValues = getSiteConfig().preferences.storage.getString("com.bathandbodyworks.siteConfig.giftCardPriceValues", "5,10,15,20,25,30,35,40,45,50,60,75,80,90,100,125,150,175,200,225,250").orEmpty()
        val poBoxRegex = getSiteConfig().preferences.storage.getString("com.bathandbodyworks.siteConfig.shippingPOBoxRegex", "PO Box|po box|POBox|POBOX|PO BOX|PO box|P.O.Box|p.o. box|P.O.Box|P.O.BOX|P.O. BOX|P.O. box|P. O. Box|P. O.Box|P. O. BOX|POB|P.O.B|P. O. B|P.O.B.|P. O. B.|Post Box|PostBox|PostOfficeBox|Post Office Box|PostOffice Box|Post OfficeBox|PostOfficeBin|Post Office Bin|Post OfficeBin|PostOffice Bin|Post Box#|PostBox#|PostBox #|Post Box|p o box|p.o box|P.O BOX|P.O Box|P.O. Box").orEmpty()
        val siteBagSaveForLaterEnabled = getFeatureFlags().isBagSaveForLaterEnabled()
        // The first field is always false here. Bag save-for-later is read from the feature flags,
        // not from site config.
        this.siteConfigState = StateHolders.create(SiteConfigState(false, er1, er2, er3, er4, er5, giftCardPurchasesEnabled, giftCardPriceValues, poBoxRegex, siteBagSaveForLaterEnabled))
        this.siteConfigRef = this.siteConfigState
        this.emptyState = EmptyState
        // Slot 7's session store supplies the selected store. A null selection or a null storeId
        // leaves str as "", so StoreState("") is created, while a storeId of "42" gives
        // StoreState("42").
        val userStoreSelection = (this.authStateLazy.value as AuthSessionStore).userStoreSelection
        if (userStoreSelection != null) {
            val storeId = userStoreSelection.storeId
            if (storeId != null) {
                str = storeId
            }
        }
        this.storeState = StateHolders.create(StoreState(str))
        this.storeStateRef = this.storeState
        // Slot 3 is cast to SlasAuthManager and its token storage is read; a null from getLong
        // becomes -1. Worked through: no stored value gives -1 and then "0", a stored 3600 gives
        // "3600", and a stored -1 also gives "0".
        val expiryTime = (this.testingMenuLazy.value as SlasAuthManager).tokenStorage.storage
            .getLong("com.bathandbodyworks.testingmenu.sessionExpiryTime") ?: -1L
        // -1 means no expiry time has been stored
        val expiryText = if (expiryTime == -1L) "0" else expiryTime.toString()
        StateHolders.create(SessionTimerState(expiryText))
        // Read once from the wrapped context at construction; nothing in this class refreshes
        // clearDataState when authentication changes.
        val hasSavedSession = componentContext.isAuthenticated
        this.clearDataState = StateHolders.create(UpdateBarUIState(hasSavedSession))
        this.clearDataRef = this.clearDataState
        this.coroutineScope = lifecycleCoroutineScope()
        // This is a Decompose child context keyed by this name, and keys must be unique among this
        // component's children. The null lifecycle argument leaves the child following this
        // component's lifecycle.
        this.clearAllDataModal = RootComponentDelegate(childContext("Clear All Data Modal", null))
    }

    /**
     * This override, like every other override in the class, passes its arguments unchanged to
     * componentContext and adds no behavior of its own.
     */
    override fun setBannerVisible(visible: Boolean) {
        componentContext.setBannerVisible(visible)
    }

    override fun openPage(id: String, linkOptions: LinkOptions?) {
        componentContext.openPage(id, linkOptions)
    }

    override fun cancelPending() {
        componentContext.cancelPending()
    }

    override fun navigate(destination: EventDeserializer) {
        componentContext.navigate(destination)
    }

    override fun goBack() {
        componentContext.goBack()
    }

    override fun openProduct(productId: String, selected: Boolean) {
        componentContext.openProduct(productId, selected)
    }

    override fun openLink(link: String) {
        componentContext.openLink(link)
    }

    override fun showHome() {
        componentContext.showHome()
    }

    override fun selectStore(origin: DeliveryOptionsScreen, storeId: String) {
        componentContext.selectStore(origin, storeId)
    }

    override fun showSnackBar(snackBarStateData: SnackBarStateData) {
        componentContext.showSnackBar(snackBarStateData)
    }

    override fun showCart() {
        componentContext.showCart()
    }

    override fun selectStoreThen(storeId: String?, origin: DeliveryOptionsScreen, runOnStoreSelected: () -> Unit) {
        componentContext.selectStoreThen(storeId, origin, runOnStoreSelected)
    }

    override fun openFindStore() {
        componentContext.openFindStore()
    }

    override fun handleDeepLink(link: ContentModuleLink) {
        componentContext.handleDeepLink(link)
    }

    override fun verifyEmail(email: String, successHandler: () -> Unit) {
        componentContext.verifyEmail(email, successHandler)
    }

    override fun setRootComponent(rootComponent: RootComponent) {
        componentContext.setRootComponent(rootComponent)
    }

    /**
     * ServiceProvider casts this config's registry to ServiceLocator, so every lazy lookup depends
     * on this delegated property.
     */
    override val sessionConfig: ChannelState get() = componentContext.sessionConfig

    override val isAuthenticated: Boolean get() = componentContext.isAuthenticated

    override val lifecycle: Lifecycle get() = componentContext.lifecycle

    override val stateKeeper: StateKeeper get() = componentContext.stateKeeper

    override val componentContextFactory: ComponentContextFactory<ComponentContext> get() = componentContext.componentContextFactory

    override fun reauthenticateToAccount(email: String) {
        componentContext.reauthenticateToAccount(email)
    }

    override fun openProductInShop(productId: String, linkOptions: LinkOptions?, s: String?) {
        componentContext.openProductInShop(productId, linkOptions, s)
    }

    override fun openPointsHistory(pointsHistoryLink: String) {
        componentContext.openPointsHistory(pointsHistoryLink)
    }

    override fun openAddress(addressLink: String) {
        componentContext.openAddress(addressLink)
    }

    override val instanceKeeper: InstanceKeeper get() = componentContext.instanceKeeper

    override fun openOrders() {
        componentContext.openOrders()
    }

    override val backHandler: BackHandler get() = componentContext.backHandler

    /**
     * Casts slot 0's result to the FeatureFlags alias. A locator returning another type throws
     * ClassCastException here, on the first call and on every later one, since the cached value is
     * cast again each time.
     */
    fun getFeatureFlags(): FeatureFlagsRepository = this.featureFlagsLazy.value as FeatureFlagsRepository

    /** The feature flags as the debug menu's handlers read and toggle them. */
    val featureFlagsStorage: FeatureFlagsRepository get() = getFeatureFlags()

    override fun resumeQueue() {
        componentContext.resumeQueue()
    }

    /**
     * Same pattern as getFeatureFlags, for slot 1, cast to SiteConfigRepository.
     */
    fun getSiteConfig(): SiteConfigRepository = this.siteConfigLazy.value as SiteConfigRepository

    /** The site configuration as the debug menu's mappers read it. */
    val siteConfigRepository: SiteConfigRepository get() = getSiteConfig()

    override fun enqueue(config: ActionMarker) {
        componentContext.enqueue(config)
    }

    override fun openAddressPage(addressLink: String) {
        componentContext.openAddressPage(addressLink)
    }

    override fun openScreen(screenType: String) {
        componentContext.openScreen(screenType)
    }

    override fun resetDeepLinks() {
        componentContext.resetDeepLinks()
    }

    override fun showAuthGate(origin: Origin) {
        componentContext.showAuthGate(origin)
    }

    override fun openSettings() {
        componentContext.openSettings()
    }

    override fun openCategories() {
        componentContext.openCategories()
    }

    override fun hideCart() {
        componentContext.hideCart()
    }

    override fun addGiftCard(giftCard: GiftCardDetails) {
        componentContext.addGiftCard(giftCard)
    }
}
