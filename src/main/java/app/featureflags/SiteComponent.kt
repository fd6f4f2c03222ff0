@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
package app.featureflags

import app.adapter.TaggedAdapter
import app.adapter.support.TaggedAdapterDelegate
import app.auth4.SlasAuthManager
import app.bag.BagActionReference
import app.basket.Cart
import app.basket.model.GiftCardDetails
import app.cart.CartUiState
import app.checkout.Origin
import app.clearalldata.RootComponentDelegate
import app.component2.ComponentContext
import app.component3.OfferSource
import app.config.FeatureFlagsRepository
import app.content.model.ContentModuleLink
import app.coroutines.ComponentScope
import app.media2.ChannelState
import app.prefs.PreferenceStore
import app.root.ActionMarker
import app.root.RootComponent
import app.root.ScreenAction
import app.session.UserSessionState
import app.session3.AuthSessionStore
import shop.DeliveryOptionsScreen
import shop.LinkOptions
import app.shop.ui.DefaultRendererFactory
import app.siteconfig.SiteConfigRepository
import app.snackbar.SnackBarStateData
import app.state.StateHolder
import app.ui.common.StateHolders
import app.ui3.FileStorage
import app.util.ComponentHelpers
import app.util.LifecycleScopes
import app.util.NavigationDestination
import app.wishlist.WishlistUiState

class SiteComponent(
    componentContext: ComponentContext,
    dependencies: PreferenceStore,
    settings: FileStorage,
    storeRepository: BagActionReference,
    navigation: ScreenAction
) : ComponentContext {
    @JvmField val componentContext: ComponentContext
    @JvmField val dependencies: PreferenceStore
    @JvmField val settings: FileStorage
    @JvmField val storeRepository: BagActionReference
    @JvmField val navigation: ScreenAction
    @JvmField val featureFlagsLazy: Lazy<Any?>
    @JvmField val siteConfigLazy: Lazy<Any?>
    @JvmField val observers: TaggedAdapter
    @JvmField val sessionState: DefaultRendererFactory
    @JvmField val shippingLazy: Lazy<Any?>
    @JvmField val testingMenuLazy: Lazy<Any?>
    @JvmField val loyaltyLazy: Lazy<Any?>
    @JvmField val searchLazy: Lazy<Any?>
    @JvmField val paymentsLazy: Lazy<Any?>
    @JvmField val authStateLazy: Lazy<Any?>
    @JvmField var pickupStoreId: String
    @JvmField var region: String
    @JvmField var lastSelectedStoreId: String
    @JvmField val featureFlagsState: StateHolder<FeatureFlagsState>
    @JvmField val featureFlagsRef: StateHolder<FeatureFlagsState>
    @JvmField val siteConfigState: StateHolder<SiteConfigState>
    @JvmField val siteConfigRef: StateHolder<SiteConfigState>
    @JvmField val emptyState: EmptyState
    @JvmField val storeState: StateHolder<StoreState>
    @JvmField val storeStateRef: StateHolder<StoreState>
    @JvmField val clearDataState: StateHolder<ClearDataState>
    @JvmField val clearDataRef: StateHolder<ClearDataState>
    @JvmField val coroutineScope: ComponentScope
    @JvmField val clearAllDataModal: RootComponentDelegate

    init {
        this.componentContext = componentContext
        this.dependencies = dependencies
        this.settings = settings
        this.storeRepository = storeRepository
        this.navigation = navigation
        // These lazies must be created before the flag reads below, because getFeatureFlags and
        // getSiteConfig read them during construction.
        this.featureFlagsLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED, ServiceProvider(this, 0))
        this.siteConfigLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED, ServiceProvider(this, 1))
        // The delegate is wired back to the adapter it belongs to, so it is attached before the
        // adapter is published as observers.
        val adapter = TaggedAdapter(2)
        adapter.delegate = TaggedAdapterDelegate(adapter)
        this.observers = adapter
        this.sessionState = DefaultRendererFactory(13)
        this.shippingLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED, ServiceProvider(this, 2))
        this.testingMenuLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED, ServiceProvider(this, 3))
        this.loyaltyLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED, ServiceProvider(this, 4))
        this.searchLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED, ServiceProvider(this, 5))
        this.paymentsLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED, ServiceProvider(this, 6))
        this.authStateLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED, ServiceProvider(this, 7))
        // Stays empty unless the saved store selection has a non-null id, and that value seeds the
        // store state.
        var str = ""
        this.pickupStoreId = ""
        // The region starts as the literal text "Nil", not an empty string, while both store ids
        // start empty.
        this.region = "Nil"
        this.lastSelectedStoreId = ""
        // Flags are read once here, so the state holds a snapshot; later changes in the repository
        // do not reach this state.
        val wishlistEnabled = getFeatureFlags().isWishlistEnabled()
        val loyaltyEnabled = getFeatureFlags().isLoyaltyEnabled()
        val guestCheckoutEnabled = getFeatureFlags().isGuestCheckoutEnabled()
        val pushNotificationsEnabled = getFeatureFlags().isPushNotificationsEnabled()
        val recommendationsEnabled = getFeatureFlags().isRecommendationsEnabled()
        val autoRefillEnabled = getFeatureFlags().isAutoRefillEnabled()
        val webCheckoutEnabled = getFeatureFlags().isWebCheckoutEnabled()
        val testingMenuEnabled = getFeatureFlags().isTestingMenuEnabled()
        val homeFeedEnabled = getFeatureFlags().isHomeFeedEnabled()
        val expressCheckoutEnabled = getFeatureFlags().isExpressCheckoutEnabled()
        val curbsidePickupEnabled = getFeatureFlags().isCurbsidePickupEnabled()
        val analyticsEnabled = getFeatureFlags().isAnalyticsEnabled()
        val nativeSearchEnabled = getFeatureFlags().isNativeSearchEnabled()
        // The constructor order differs from the read order: home feed and express checkout come
        // before auto refill, web checkout and testing menu. Keep these positions in step with
        // FeatureFlagsState.
        this.featureFlagsState = StateHolders.create(
            FeatureFlagsState(
                wishlistEnabled, loyaltyEnabled, guestCheckoutEnabled, pushNotificationsEnabled,
                recommendationsEnabled, homeFeedEnabled, expressCheckoutEnabled, autoRefillEnabled,
                webCheckoutEnabled, testingMenuEnabled, curbsidePickupEnabled, analyticsEnabled,
                nativeSearchEnabled
            )
        )
        this.featureFlagsRef = this.featureFlagsState
        // Missing site config keys default to true for these five switches, so absent config
        // leaves them on.
        val er1 = getSiteConfig().preferences.sharedPreferences.getBoolean("com.bathandbodyworks.siteConfig.storePickUpEnabled", true)
        val er2 = getSiteConfig().preferences.sharedPreferences.getBoolean("com.bathandbodyworks.siteConfig.payPalPayLaterEnabled", true)
        val er3 = getSiteConfig().preferences.sharedPreferences.getBoolean("com.bathandbodyworks.siteConfig.payPalSmartButtonEnabled", true)
        val er4 = getSiteConfig().preferences.sharedPreferences.getBoolean("com.bathandbodyworks.siteConfig.applePayEnabled", true)
        val er5 = getSiteConfig().preferences.sharedPreferences.getBoolean("com.bathandbodyworks.siteConfig.socialProofingEnabled", true)
        // Gift card purchases default to off when the key is absent, unlike the switches above.
        val giftCardPurchasesEnabled = getSiteConfig().preferences.sharedPreferences.getBoolean("com.bathandbodyworks.siteConfig.giftCardPurchasesEnabled", false)
        // Default is a comma separated list of amounts, from 5 up to 250.
        val giftCardPriceValues = getSiteConfig().preferences.getString("com.bathandbodyworks.siteConfig.giftCardPriceValues", "5,10,15,20,25,30,35,40,45,50,60,75,80,90,100,125,150,175,200,225,250")
        // The default pattern is a set of alternatives joined by pipes. Its dots are unescaped, so
        // in a regex each one matches any character.
        val poBoxRegex = getSiteConfig().preferences.getString("com.bathandbodyworks.siteConfig.shippingPOBoxRegex", "PO Box|po box|POBox|POBOX|PO BOX|PO box|P.O.Box|p.o. box|P.O.Box|P.O.BOX|P.O. BOX|P.O. box|P. O. Box|P. O.Box|P. O. BOX|POB|P.O.B|P. O. B|P.O.B.|P. O. B.|Post Box|PostBox|PostOfficeBox|Post Office Box|PostOffice Box|Post OfficeBox|PostOfficeBin|Post Office Bin|Post OfficeBin|PostOffice Bin|Post Box#|PostBox#|PostBox #|Post Box|p o box|p.o box|P.O BOX|P.O Box|P.O. Box")
        val siteAnalyticsEnabled = getFeatureFlags().isAnalyticsEnabled()
        // The first field is always false here. Analytics is read again from the feature flags,
        // not from site config.
        this.siteConfigState = StateHolders.create(SiteConfigState(false, er1, er2, er3, er4, er5, giftCardPurchasesEnabled, giftCardPriceValues, poBoxRegex, siteAnalyticsEnabled))
        this.siteConfigRef = this.siteConfigState
        this.emptyState = EmptyState
        // This reads the auth session store lazy (index 7), which is a different service from the
        // testing menu lazy used below.
        val userStoreSelection = (this.authStateLazy.value as AuthSessionStore).getUserStoreSelection()
        if (userStoreSelection != null) {
            val storeId = userStoreSelection.id
            if (storeId != null) {
                str = storeId
            }
        }
        this.storeState = StateHolders.create(StoreState(str))
        this.storeStateRef = this.storeState
        // This casts the AuthenticatedSession service (index 3) to SlasAuthManager to reach its
        // token storage. A stored value of -1 is taken to mean nothing was saved.
        val expiryTime = (this.testingMenuLazy.value as SlasAuthManager).tokenStorage.preferences.sharedPreferences
            .getLong("com.bathandbodyworks.testingmenu.sessionExpiryTime", -1L)
        // -1 means no expiry time has been stored
        val expiryText = if (expiryTime == -1L) "0" else expiryTime.toString()
        // The holder is created but not kept in any field.
        StateHolders.create(SessionExpiryState(expiryText))
        val hasSavedSession = componentContext.hasSavedSession()
        // Whether a saved session exists is read once, at construction time.
        this.clearDataState = StateHolders.create(ClearDataState(hasSavedSession))
        this.clearDataRef = this.clearDataState
        // The scope is tied to this component's lifecycle, so it must be created after the state
        // holders it may act on.
        this.coroutineScope = LifecycleScopes.coroutineScope(this)
        // The child context key must be unique among this component's children.
        this.clearAllDataModal = RootComponentDelegate(ComponentHelpers.childContext(this, "Clear All Data Modal", null) as ComponentContext)
    }

    /**
     * All ComponentContext members below are passed straight through to the wrapped context.
     */
    override fun setSplashVisible(visible: Boolean) {
        componentContext.setSplashVisible(visible)
    }

    override fun openDetail(id: String, linkOptions: LinkOptions?) {
        componentContext.openDetail(id, linkOptions)
    }

    override fun dismissSheet() {
        componentContext.dismissSheet()
    }

    override fun navigateTo(destination: NavigationDestination) {
        componentContext.navigateTo(destination)
    }

    override fun goBack() {
        componentContext.goBack()
    }

    override fun setProductSelected(productId: String, selected: Boolean) {
        componentContext.setProductSelected(productId, selected)
    }

    override fun openExternalLink(link: String) {
        componentContext.openExternalLink(link)
    }

    override fun openLogin() {
        componentContext.openLogin()
    }

    override fun openStoreDetails(origin: DeliveryOptionsScreen, storeId: String) {
        componentContext.openStoreDetails(origin, storeId)
    }

    override fun showSnackBar(snackBarStateData: SnackBarStateData) {
        componentContext.showSnackBar(snackBarStateData)
    }

    override fun openCart() {
        componentContext.openCart()
    }

    override fun selectStore(storeId: String?, origin: DeliveryOptionsScreen, runOnStoreSelected: () -> Unit) {
        componentContext.selectStore(storeId, origin, runOnStoreSelected)
    }

    override fun openStoreLocator() {
        componentContext.openStoreLocator()
    }

    override fun openDeepLink(link: ContentModuleLink) {
        componentContext.openDeepLink(link)
    }

    override fun verifyEmail(email: String, successHandler: () -> Unit) {
        componentContext.verifyEmail(email, successHandler)
    }

    override fun attachRootComponent(rootComponent: RootComponent) {
        componentContext.attachRootComponent(rootComponent)
    }

    override fun getAppState(): ChannelState = componentContext.getAppState()

    override fun hasSavedSession(): Boolean = componentContext.hasSavedSession()

    override fun getUserSession(): UserSessionState = componentContext.getUserSession()

    override fun getCartState(): CartUiState = componentContext.getCartState()

    override fun getWishlistState(): WishlistUiState = componentContext.getWishlistState()

    override fun onEmailChanged(email: String) {
        componentContext.onEmailChanged(email)
    }

    override fun addToCart(productId: String, linkOptions: LinkOptions?, s: String?) {
        componentContext.addToCart(productId, linkOptions, s)
    }

    override fun openPointsHistory(pointsHistoryLink: String) {
        componentContext.openPointsHistory(pointsHistoryLink)
    }

    override fun openAddressBook(addressLink: String) {
        componentContext.openAddressBook(addressLink)
    }

    override fun getOrderState(): Cart = componentContext.getOrderState()

    override fun onBackPressed() {
        componentContext.onBackPressed()
    }

    override fun getCheckoutState(): OfferSource = componentContext.getCheckoutState()

    /**
     * The cast fails if the locator returns a different type for index 0.
     */
    fun getFeatureFlags(): FeatureFlagsRepository = this.featureFlagsLazy.value as FeatureFlagsRepository

    override fun reloadData() {
        componentContext.reloadData()
    }

    /**
     * The cast fails if the locator returns a different type for index 1.
     */
    fun getSiteConfig(): SiteConfigRepository = this.siteConfigLazy.value as SiteConfigRepository

    override fun applyConfig(config: ActionMarker) {
        componentContext.applyConfig(config)
    }

    override fun editAddress(addressLink: String) {
        componentContext.editAddress(addressLink)
    }

    override fun openScreen(screenType: String) {
        componentContext.openScreen(screenType)
    }

    override fun clearSession() {
        componentContext.clearSession()
    }

    override fun startCheckoutFrom(origin: Origin) {
        componentContext.startCheckoutFrom(origin)
    }

    override fun resetFlow() {
        componentContext.resetFlow()
    }

    override fun openSearch() {
        componentContext.openSearch()
    }

    override fun showCheckoutPrompt() {
        componentContext.showCheckoutPrompt()
    }

    override fun applyGiftCard(giftCard: GiftCardDetails) {
        componentContext.applyGiftCard(giftCard)
    }
}
