/*
 * Holds the home screen's state and handles its clicks. Observable MutableValue fields carry the
 * screen state, a one-shot UI signal, the loading flag and a per-product cart map. contentState
 * turns loaded HomeContent into a HomeTabContent, and onStatusChanged keeps the status and failure
 * signal current. init starts four coroutines in scope, each handed this component. Click handlers
 * send AnalyticsTracker events with parameter maps, then navigate or enqueue. Most overrides
 * forward unchanged to componentContext.
 */
package app.home.state

import app.store2.MemberLoyaltyStore as AccountRepository
import app.util.AnalyticsTracker
import app.util.EventDeserializer
import app.auth4.AuthSession as AuthRepository
import app.auth4.ClientSettings as SessionProvider
import app.auth.model.AuthState
import app.auth.model.Authenticated
import app.auth.model.Unauthenticated
import app.basket.model.BasketItem
import app.basket.model.GiftCardDetails
import app.cards2.HomeContentRepository
import app.home2.HomeContent
import app.checkout4.CheckoutRepository as CartRepository
import app.component.base.ScreenTracker
import app.component2.ComponentContext
import app.components.RecommendationPersonalizationCarousel
import app.components.RecommendationPersonalizationCarouselItem
import app.constructor.ConstructorTracker
import app.content.model.ContentModuleLink
import app.model2.CartItem
import app.pelrinix.ImageLoader
import app.guesthome.ReloadState as LoadStatus
import app.navigation2.LinkDataHandler
import app.navigation2.RootCallbackAdapter
import auth.Origin
import app.network.RewardsRepository
import app.root.ActionMarker
import app.root.HowRewardsWork
import app.root.RootComponent
import app.search.SearchRepository
import app.snackbar.SnackBarStateData
import app.snackbar.SnackBarType
import app.store2.MemberLoyaltyStore
import com.arkivanov.decompose.ComponentContextFactory
import com.arkivanov.decompose.value.MutableValue
import com.arkivanov.essenty.backhandler.BackHandler
import com.arkivanov.essenty.instancekeeper.InstanceKeeper
import com.arkivanov.essenty.lifecycle.Lifecycle
import com.arkivanov.essenty.statekeeper.StateKeeper
import app.media2.ChannelState
import com.arkivanov.decompose.value.update
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import app.config.sitecfg.SiteConfigRepository
import kotlinx.coroutines.launch
import kotlinx.datetime.Instant
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime
import kotlinx.serialization.json.JsonPrimitive
import org.koin.core.component.inject
import app.settings.GlobalSettingsLoader
import shop.CartItemState
import shop.DeliveryOptionsScreen
import shop.LinkOptions

/**
 * Acts as a ScreenTracker for "home" and as a ScreenEvent, and delegates ComponentContext to
 * componentContext; it also overrides many of those members explicitly to forward the same calls.
 */
class HomeComponent(
    val componentContext: ComponentContext,
    val router: Any?,
    val onCategoryClick: RootCallbackAdapter,
    val onProductClick: RootCallbackAdapter,
    val onNavigate: LinkDataHandler
) : ScreenTracker(componentContext, "home", "home"), ScreenEvent, ComponentContext by componentContext {

    /**
     * Every coroutine this class launches (init, fetchProductCode) runs in this scope.
     */
    val scope: CoroutineScope = AnalyticsTracker.coroutineScope(this)

    /**
     * Koin's by inject() resolves each dependency on first access. authRepository and
     * rewardsRepository are read in field initializers below, so those two resolve during
     * construction.
     */
    val authRepository: AuthRepository by inject()
    val memberLoyaltyStore: MemberLoyaltyStore by inject()
    val rewardsRepository: RewardsRepository by inject()
    val sessionProvider: SessionProvider by inject()
    val accountRepository: AccountRepository by inject()
    val constructorTracker: ConstructorTracker by inject()
    val searchRepository: SearchRepository by inject()
    val cartRepository: CartRepository by inject()
    /** The site's settings: the home's search bar shows unless they turn search off. */
    val configRepository: Lazy<GlobalSettingsLoader> = inject()
    /** The site's config: its social proofing flag is the home's [loadingFlag] ([RewardsConfigLoader]). */
    val siteConfigRepository: Lazy<SiteConfigRepository> = inject()

    /**
     * Starts as LoadingState; onStatusChanged rewrites its status through withStatus, and
     * contentState builds the HomeTabContent form that trackCartChange and onSeeRewardsClick
     * inspect.
     */
    val ncUiState = MutableValue<ScreenState>(LoadingState.INSTANCE)
    /**
     * A snapshot of the session value taken once at construction; it does not follow later session
     * changes by itself.
     */
    val cartState = MutableValue(authRepository.sessionFlow().value as AuthState)
    /**
     * Starts as NoSignal; onStatusChanged sets LoadFailedSignal when a load fails and leaves it
     * untouched otherwise.
     */
    val ncUiSignal = MutableValue<UiSignal>(NoSignal)
    /**
     * Maps product id to CartItem; putProductState and removeProductState always replace the
     * holder with a new map rather than mutating it.
     */
    val productStates = MutableValue(ValueHolder(emptyMap()))
    /**
     * contentState copies this flag's current value into each HomeTabContent it builds.
     */
    val loadingFlag = MutableValue(true)
    /**
     * The same MutableValue instance as loadingFlag, so a write through either name is seen
     * through both.
     */
    val isLoading = loadingFlag
    val signInState = MutableValue(InitialSignInState)

    /**
     * The carousel fetchProductCode searches for recommendation tokens; while it is null no
     * recommendation click is reported.
     */
    var cart: RecommendationPersonalizationCarousel? = null

    /**
     * Read once at construction from rewardsRepository, which loadUserState refreshes.
     */
    val cartHolder = rewardsRepository.offersAndRewardsData

    /** The home's content as the content service last gave it (null before it loads). */
    val storeState get() = getKoin().get<HomeContentRepository>().loyaltyFlow

    /**
     * The home tab's content for [homeContent]: its first greeting and ending, its blocks, the member's loyalty info,
     * the search bar unless the site's settings turn search off.
     */
    fun contentState(homeContent: HomeContent): ScreenState = HomeTabContent(
        pageHeaderComponents = homeContent.pageHeaderComponents.first(),
        pageFooterComponents = homeContent.pageFooterComponents.first(),
        modularBlockData = homeContent.modularBlockData,
        loyaltyMemberInfo = memberLoyaltyStore.getCurrentMember(),
        reloadState = LoadStatus.SUCCESS,
        isAuthenticated = authRepository.sessionFlow().value is Authenticated,
        isLoading = loadingFlag.value,
        shouldShowSearchBar = !configRepository.value.searchDisabled,
    )

    /**
     * The four coroutines start concurrently in scope; launch order does not fix the order in
     * which their work runs.
     */
    init {
        scope.launch { RewardsStateWatcher(this@HomeComponent).run() }
        // These objects are passed as the launch block, so each runs as a suspend lambda on the
        // new coroutine with this component.
        scope.launch(block = LoadStatusCoroutine(this))
        scope.launch(block = RewardsProfileCollector(this))
        scope.launch(block = RewardsLinkCollector(this))
    }

    /**
     * Renders the timestamp's date in the device's current time zone as month/day/year; month and
     * day are padded to two digits, the year is not. For example, month 3 and day 5 give "03/05/"
     * followed by the year.
     */
    fun formatDate(timestamp: Instant?): String {
        val zone = TimeZone.currentSystemDefault()
        // A null timestamp returns "" before any formatting.
        val dateTime = timestamp?.toLocalDateTime(zone) ?: return ""
        val month = dateTime?.monthNumber.toString()
        val day = dateTime?.dayOfMonth.toString()
        val year = dateTime?.year
        return "${month.padStart(2, '0')}/${day.padStart(2, '0')}/${year}"
    }

    /**
     * Splits textColors on commas and trims each entry, then picks one by background kind and
     * colorType: IN_CONMUNITY_BG takes index 1 for a light background and 0 for a dark one,
     * SUBCATEGORY_BG takes 2 and 1. For "#000, #fff, #333" with a dark background and
     * SUBCATEGORY_BG the result is "#fff". A background matching neither marker, or null
     * textColors, gives "". The list must be long enough for the chosen index, or get throws.
     */
    fun pickTextColor(
        bg: String?,
        textColors: String?,
        colorType: VideoItem
    ): String {

        val colorList =
            textColors?.split(",")?.map { it.trim() }

        var textColor = ""
        return when (colorType) {
            VideoItem.IN_CONMUNITY_BG -> {
                // The true argument makes the match ignore case.
                if (bg?.contains("light-background-dark-text", true) == true) {
                    textColor = colorList?.get(1) ?: ""
                }
                // Checked after the light case, so a bg string containing both markers ends with
                // the dark-background choice.
                if (bg?.contains("dark-background-light-text", true) == true) {
                    textColor = colorList?.get(0) ?: ""
                }
                textColor
            }

            VideoItem.SUBCATEGORY_BG -> {
                if (bg?.contains("light-background-dark-text", true) == true) {
                    textColor = colorList?.get(2) ?: ""
                }
                if (bg?.contains("dark-background-light-text", true) == true) {
                    textColor = colorList?.get(1) ?: ""
                }
                textColor
            }
        }
    }

    /**
     * Passes the customer id (or "" when there is none) to both the search tracker and the search
     * repository, then refreshes offers and rewards. The when has no else branch, so these two
     * cases cover every AuthState.
     */
    suspend fun loadUserState(authState: AuthState): Boolean {
        constructorTracker.setUserId(sessionProvider.customerId ?: "")
        searchRepository.updateUserId(sessionProvider.customerId ?: "")

        return when (authState) {
            is Authenticated -> {
                // For a signed-in user the refresh's result is dropped; the Boolean returned is
                // syncMember's.
                rewardsRepository.refreshOffersAndRewards()
                accountRepository.syncMember()
            }
            is Unauthenticated -> {
                rewardsRepository.refreshOffersAndRewards()
            }
        }
    }

    /**
     * Rebuilds productStates entries for one carousel. Each recommendation whose product id is a
     * key of accountCart is stored as ADDED with its quantities, missing quantities becoming 0;
     * every other recommendation's entry is removed. Each item causes its own productStates
     * update.
     */
    fun updateCartItems(
        carousel: RecommendationPersonalizationCarousel,
        accountCart: Map<String, BasketItem>
    ) {
        carousel.recommendations.forEach { item ->
            val variantId = item?.product?.id
            if (variantId != null && accountCart.containsKey(variantId)) {
                val accountItem = accountCart[variantId]
                val totalQty = accountItem?.totalQuantity ?: 0
                val serverQty = accountItem?.quantity ?: 0
                putProductState(
                    productId = variantId.toString(),
                    lineItemId = accountItem?.itemId,
                    totalQuantity = totalQty,
                    serverQuantity = serverQty,
                    state = CartItemState.ADDED
                )
            } else {
                // A recommendation with no product id removes the "" key.
                removeProductState(variantId ?: "")
            }
        }
    }

    // Signed-in users additionally need the loyalty check to pass before onSuccess runs.
    suspend fun runAfterCheck(
        onStart: () -> Unit,
        onSuccess: () -> Unit,
        onFailure: () -> Unit
    ) {
        // onStart runs before any loading, so it fires even when the check later fails.
        onStart()
        val loaded = loadUserState(authRepository.sessionFlow().value as AuthState)
        // The session is read again after the suspending load, so the branch follows the state at
        // that moment, which may differ from the one loadUserState was given.
        when (authRepository.sessionFlow().value as AuthState) {
            is Authenticated -> {
                // A signed-in user passes only if the load succeeded and the loyalty store then
                // holds a current member.
                if (loaded && memberLoyaltyStore.getCurrentMember() != null) onSuccess() else onFailure()
            }
            is Unauthenticated -> {
                if (loaded) onSuccess() else onFailure()
            }
        }
    }

    /**
     * Collects the basket's changes, the site's social proofing flag and the home's content into [basket], [flag] and
     * [content] ([HomeEventHandler]s of kinds 0, 1 and 2), all at once, until the caller's scope ends.
     */
    suspend fun collectHomeEvents(basket: HomeEventHandler, flag: HomeEventHandler, content: HomeEventHandler) {
        // coroutineScope returns only after all three collections finish; if one throws, the
        // others are cancelled and the exception propagates to the caller.
        coroutineScope {
            launch { cartRepository.basket.collect(basket) }
            launch { siteConfigRepository.value.isSocialProofingEnabled().collect(flag) }
            // Collected on the scope's own coroutine, after the two child launches are started.
            storeState.collect(content)
        }
    }

    /**
     * Every status is applied to the current screen state; only FAILED also raises the failure
     * signal.
     */
    fun onStatusChanged(status: LoadStatus) {
        ncUiState.update { it.withStatus(status) }
        if (status == LoadStatus.FAILED) {
            ncUiSignal.update { LoadFailedSignal }
        }
    }

    /**
     * Sends a cart event only when the screen shows HomeTabContent, basketItem is non-null and
     * some carousel recommendation's product id equals basketItem.productId (the first match
     * across all blocks is used). For example, ourQty 1 and serverQty 3 give "cart_add",
     * product_quantity 2, and CTA "Add to Bag", or "+" when booster is true.
     */
    fun trackCartChange(
        ourQty: Int,
        serverQty: Int,
        booster: Boolean,
        basketItem: BasketItem?
    ) {
        val homeContent = ncUiState.value
        if (homeContent is HomeTabContent && basketItem != null) {
            // A content state without blocks sends nothing.
            val scenes = homeContent.modularBlockData ?: return
            val slides = scenes.mapNotNull { it?.modularBlockContent }
            val items = slides.filterIsInstance<RecommendationPersonalizationCarousel>()
            val allItems = mutableListOf<RecommendationPersonalizationCarouselItem>()
            for (carousel in items) {
                allItems.addAll(carousel.recommendations.filterNotNull())
            }
            val carouselItem = allItems.firstOrNull { it.product?.id == basketItem.productId }

            if (carouselItem != null) {
                val product = carouselItem.product ?: return
                val clickEventName = if (serverQty > ourQty) "cart_add" else "cart_remove"
                // amount is the first listed price; inStore prefers the sale price and falls back
                // to it, filling product_price and product_origin_price.
                val amount = product.price.firstOrNull()
                val inStore = product.salePrice ?: amount
                // "y" whenever the basket item names a store.
                val bopisIndicator = if (basketItem.fromStoreId.isNotBlank()) "y" else "n"
                val changeType = if (booster) {
                    if (ourQty > serverQty) "-" else "+"
                } else {
                    if (ourQty > serverQty) "Remove" else "Add to Bag"
                }

                // Most values are wrapped as JsonPrimitive, but CTA_Button and the cart totals are
                // put as plain values.
                val eventParams = buildMap<String, Any?> {
                    val socialProofingMessage = product.socialProofingBadgeText
                    socialProofingMessage?.let { put("social_proofing_message", it) }
                    put("product_id", JsonPrimitive(product.id))
                    put("product_quantity", JsonPrimitive(Math.abs(serverQty - ourQty)))
                    inStore?.let { put("product_price", JsonPrimitive(it.toDouble())) }
                    amount?.let { put("product_origin_price", JsonPrimitive(it.toDouble())) }
                    put("bopis_indicator", JsonPrimitive(bopisIndicator))
                    put("scentscription_indicator", JsonPrimitive("n"))
                    put("product_name", JsonPrimitive(product.name))
                    put("product_category", JsonPrimitive(product.productType))
                    put("CTA_Button", changeType)

                    // Cart totals are added only when the basket currently has a value.
                    val currentCheckout = cartRepository.basket.value
                    currentCheckout?.let {
                        put("cart_total_price", it.getSubTotalValue())
                        put("cart_total_items", it.getTotalItemCount())
                    }
                }

                AnalyticsTracker.trackEvent(this, clickEventName, eventParams)
            }
        }
    }

    override fun setBannerVisible(b: Boolean) {
        componentContext.setBannerVisible(b)
    }

    /**
     * Sends the product tile event first, then asset_click, then reports the recommendation click
     * if a token exists, and only then navigates through onProductClick.
     */
    fun onProductTileClick(
        productId: String,
        brand: String?,
        contentTitle: String?,
        position: Int,
        carouselIndex: Int,
        linkOptions: LinkOptions?
    ) {
        val eventParams = buildMap<String, Any?> {
            put("product_id", JsonPrimitive(productId))
            put("CTA_Button", "Product Tile Click")
        }
        AnalyticsTracker.trackEvent(this, "product_tile_click", eventParams)
        // ctaText is null here, so this asset_click carries no CTA_Button.
        trackAssetClick(position, null, contentTitle, brand, carouselIndex)
        // Only recommendations in the carousel held in cart can produce a report.
        fetchProductCode(productId)
        onProductClick.invoke(productId, linkOptions)
    }

    override fun navigate(destination: EventDeserializer) {
        componentContext.navigate(destination)
    }

    override fun goBack() {
        componentContext.goBack()
    }

    override fun enqueue(config: ActionMarker) {
        componentContext.enqueue(config)
    }

    /**
     * Sends asset_click, then hands uid and categoryId to onCategoryClick.
     */
    fun onCategoryAssetClick(
        position: Int,
        carouselIndex: Int,
        ctaText: String?,
        contentTitle: String?,
        uid: String,
        categoryId: String,
        brand: String?
    ) {
        trackAssetClick(position, ctaText, contentTitle, brand, carouselIndex)
        onCategoryClick.invoke(uid, categoryId)
    }

    /**
     * hasPoints is true only for HomeTabContent whose member info has a points expiration date and
     * a balance above 0; that choice sets Entry_Point. For example, a balance of 0 gives
     * "How_Rewards_Work_CTA". The event is sent before HowRewardsWork is enqueued.
     */
    fun onSeeRewardsClick() {
        val contentState = ncUiState.value
        val hasPoints = when (contentState) {
            is FailureState -> false
            is HomeTabContent -> {
                val rewards = contentState.loyaltyMemberInfo
                // Without an expiration date the balance is ignored and points stays null.
                val points = rewards?.takeIf { it.pointsExpirationDate != null }?.pointsBalance
                points != null && points > 0
            }
            is LoadingState -> false
            else -> false
        }

        val eventParams = buildMap<String, Any?> {
            put("CTA_Button", "Here")
            put("Destination_Link", "how rewards work")
            put("Entry_Point", if (hasPoints) "Earnings_Expiration_Date_CTA" else "How_Rewards_Work_CTA")
        }
        AnalyticsTracker.trackEvent(this, "See how rewards work here", eventParams)
        enqueue(HowRewardsWork)
    }

    override fun openProduct(productId: String, addToClientPages: Boolean) {
        componentContext.openProduct(productId, addToClientPages)
    }

    override fun openLink(link: String) {
        componentContext.openLink(link)
    }

    override fun resetDeepLinks() {
        componentContext.resetDeepLinks()
    }

    override fun selectStore(origin: DeliveryOptionsScreen, storeId: String) {
        componentContext.selectStore(origin, storeId)
    }

    override fun showSnackBar(snackBarStateData: SnackBarStateData) {
        componentContext.showSnackBar(snackBarStateData)
    }

    override fun cancelPending() {
        componentContext.cancelPending()
    }

    override fun selectStoreThen(
        preselectedStoreId: String?,
        origin: DeliveryOptionsScreen,
        runOnStoreSelected: () -> Unit
    ) {
        componentContext.selectStoreThen(preselectedStoreId, origin, runOnStoreSelected)
    }

    override fun openSettings() {
        componentContext.openSettings()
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
     * Read from componentContext, whereas contentState reads authRepository's session instead.
     */
    override val isAuthenticated: Boolean get() {
        return componentContext.isAuthenticated
    }

    override val lifecycle: Lifecycle get() {
        return componentContext.lifecycle
    }

    override val stateKeeper: StateKeeper get() {
        return componentContext.stateKeeper
    }

    override val backHandler: BackHandler get() {
        return componentContext.backHandler
    }

    override fun reauthenticateToAccount(email: String) {
        componentContext.reauthenticateToAccount(email)
    }

    override fun openProductInShop(productId: String, lineItemId: LinkOptions?, link: String?) {
        componentContext.openProductInShop(productId, lineItemId, link)
    }

    override fun openPointsHistory(pointsHistoryLink: String) {
        componentContext.openPointsHistory(pointsHistoryLink)
    }

    override fun openAddress(addressLink: String) {
        componentContext.openAddress(addressLink)
    }

    override fun openOrders() {
        componentContext.openOrders()
    }

    /**
     * Always sends "Sign In or Join Rewards Selected" first, so SIGN_IN_JOIN_CLICK sends that
     * event name a second time with Screen_Section added, IMAGE_CLICK adds its image event, and
     * SIGN_IN_CLICK adds nothing.
     */
    fun onSignInClick(clickType: ForegroundImageAdapter) {
        AnalyticsTracker.trackEvent(
            this,
            "Sign In or Join Rewards Selected",
            mapOf(
                "CTA_Button" to "Sign In Or Join Rewards",
                "Destination_Link" to "benefits showcase"
            )
        )
        when (clickType) {
            ForegroundImageAdapter.IMAGE_CLICK -> {
                val params = buildMap<String, Any?> {
                    put("CTA_Button", "Image Click")
                    put("Destination_Link", "benefits showcase")
                    put("Screen_Section", "Gated Content")
                }
                AnalyticsTracker.trackEvent(this, "Sign In or Join Image Selected", params)
            }
            ForegroundImageAdapter.SIGN_IN_JOIN_CLICK -> {
                val params = buildMap<String, Any?> {
                    put("CTA_Button", "Sign In Or Join Rewards")
                    put("Destination_Link", "benefits showcase")
                    put("Screen_Section", "Gated Content")
                }
                AnalyticsTracker.trackEvent(this, "Sign In or Join Rewards Selected", params)
            }
            ForegroundImageAdapter.SIGN_IN_CLICK -> {}
        }
        // Every click type opens the auth gate with Origin.HOME.
        showAuthGate(Origin.HOME)
    }

    override fun showAuthGate(origin: Origin) {
        componentContext.showAuthGate(origin)
    }

    /**
     * Copies the current map, drops the id and publishes the copy; an id that is not present still
     * publishes a new, equal map.
     */
    fun removeProductState(productId: String) {
        val newMap = HashMap(productStates.value.items)
        newMap.remove(productId)
        productStates.update { ValueHolder(newMap) }
    }

    /**
     * Looks up the recommendation token for the id in cart. A null id, a null cart, no matching
     * product, or a null or empty token launches nothing; otherwise ReportRecClickCoroutine runs
     * in scope with that token.
     */
    fun fetchProductCode(productId: String?) {
        val code = productId?.let { id ->
            cart?.recommendations?.find { it?.product?.id == id }?.recToken
        }
        if (code.isNullOrEmpty()) return
        scope.launch(block = ReportRecClickCoroutine(this, code))
    }

    override val instanceKeeper: InstanceKeeper get() {
        return componentContext.instanceKeeper
    }

    override val sessionConfig: ChannelState get() {
        return componentContext.sessionConfig
    }

    override val componentContextFactory: ComponentContextFactory<ComponentContext> get() {
        return componentContext.componentContextFactory
    }

    fun putProductState(

        productId: String,
        lineItemId: String?,
        totalQuantity: Int,
        serverQuantity: Int,
        state: CartItemState

    ) {

        // A missing line item id is stored as "".
        val cartItem = CartItem(productId, lineItemId ?: "", totalQuantity, serverQuantity, state)

        // Map plus returns a new map in which this productId's entry is added or replaces the old
        // one.
        productStates.update { ValueHolder(it.items + (productId to cartItem)) }

    }

    override fun resumeQueue() {
        componentContext.resumeQueue()
    }

    override fun openAddressPage(addressLink: String) {
        componentContext.openAddressPage(addressLink)
    }

    override fun openScreen(screenType: String) {
        componentContext.openScreen(screenType)
    }

    /**
     * Wraps type and message in a SnackBarStateData whose first argument is true and hands it to
     * the context's showSnackBar.
     */
    fun showSnackBar(type: SnackBarType?, message: String) {
        val options = SnackBarStateData(true, type, message)
        componentContext.showSnackBar(options)
    }

    override fun openFindStore() {
        componentContext.openFindStore()
    }

    override fun showCart() {
        componentContext.showCart()
    }

    override fun openPage(id: String, options: LinkOptions?) {
        componentContext.openPage(id, options)
    }

    override fun hideCart() {
        componentContext.hideCart()
    }

    override fun openCategories() {
        componentContext.openCategories()
    }

    override fun showHome() {
        componentContext.showHome()
    }

    /**
     * Optional fields that are null are left out of the event; position and index_position are
     * always sent.
     */
    fun trackAssetClick(
        position: Int,
        ctaText: String?,
        contentTitle: String?,
        brand: String?,
        carouselIndex: Int
    ) {
        val eventParams = buildMap<String, Any?> {
            ctaText?.let { put("CTA_Button", it) }
            contentTitle?.let { put("content_title", it) }
            brand?.let { put("content_type_uid", it) }
            put("position", position)
            put("index_position", carouselIndex)
        }
        AnalyticsTracker.trackEvent(this, "asset_click", eventParams)
    }

    /**
     * Forwarded unchanged, like the other overrides that only call componentContext.
     */
    override fun addGiftCard(giftCard: GiftCardDetails) {
        componentContext.addGiftCard(giftCard)
    }
}
