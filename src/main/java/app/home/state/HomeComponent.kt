package app.home.state

import app.account3.AccountRepository
import app.util.AnalyticsTracker
import app.util.EventDeserializer
import app.auth.AuthRepository
import app.api.SessionProvider
import app.auth.model.AuthState
import app.auth.model.Authenticated
import app.auth.model.Unauthenticated
import app.basket.model.BasketItem
import app.basket.model.GiftCardDetails
import app.cart.CartRepository
import app.checkout2.FunctionDispatcher
import app.component.base.ScreenTracker
import app.component2.ComponentContext
import app.components.RecommendationPersonalizationCarousel
import app.components.RecommendationPersonalizationCarouselItem
import app.constructor.ConstructorTracker
import app.content.model.ContentModuleLink
import app.constructor.CustomerIdSetter
import app.model2.CartItem
import app.pelrinix.ImageLoader
import app.navigation.Origin
import app.navigation2.LinkDataHandler
import app.navigation2.RootCallbackAdapter
import app.navigator.Navigator
import app.network.RewardsRepository
import app.component3.OfferSource
import app.root.ActionMarker
import app.root.HowRewardsWork
import app.root.RootComponent
import app.search.SearchRepository
import app.snackbar.SnackBarStateData
import app.snackbar.SnackBarType
import app.state.LocalStateHolder
import app.store2.MemberLoyaltyStore
import app.support.ResultUnwrapper
import com.arkivanov.decompose.value.MutableValue
import com.arkivanov.decompose.value.update
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.datetime.Instant
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime
import kotlinx.serialization.json.JsonPrimitive
import org.koin.core.component.inject
import shop.CartItemState
import shop.DeliveryOptionsScreen
import shop.LinkOptions

class HomeComponent(
    val componentContext: ComponentContext,
    val router: FunctionDispatcher,
    val onCategoryClick: RootCallbackAdapter,
    val onProductClick: RootCallbackAdapter,
    val onNavigate: LinkDataHandler
) : ScreenTracker(componentContext, "home", "home"), ScreenEvent, ComponentContext by componentContext {

    val scope: CoroutineScope = AnalyticsTracker.coroutineScope(this)

    val authRepository: AuthRepository by inject()
    val memberLoyaltyStore: MemberLoyaltyStore by inject()
    val rewardsRepository: RewardsRepository by inject()
    val sessionProvider: SessionProvider by inject()
    val accountRepository: AccountRepository by inject()
    val constructorTracker: ConstructorTracker by inject()
    val searchRepository: SearchRepository by inject()
    val cartRepository: CartRepository by inject()

    val ncUiState = MutableValue<ScreenState>(LoadingState)
    /**
     * This starts from the auth state at construction time.
     */
    val cartState = MutableValue(authRepository.authState.value)
    val ncUiSignal = MutableValue<UiSignal>(NoSignal)
    val productStates = MutableValue(ValueHolder(emptyMap()))
    val loadingFlag = MutableValue(true)
    /**
     * Both names refer to the same MutableValue, so updating either one updates the other.
     */
    val isLoading = loadingFlag
    val signInState = MutableValue(InitialSignInState)

    var cart: RecommendationPersonalizationCarousel? = null

    val cartHolder = rewardsRepository.state

    init {
        // All four collectors start on the component's scope when the component is constructed,
        // and they are launched in this order.
        scope.launch(block = HomeContentCollector(this))
        scope.launch(block = LoadStatusCoroutine(this))
        scope.launch(block = RewardsProfileCollector(this))
        scope.launch(block = RewardsLinkCollector(this))
    }

    fun formatDate(timestamp: Instant?): String {
        // The device's current zone is used, so the same Instant can show a different day on
        // devices in different zones.
        val zone = TimeZone.currentSystemDefault()
        val dateTime = timestamp?.toLocalDateTime(zone)
        val month = dateTime?.monthNumber.toString()
        val day = dateTime?.dayOfMonth.toString()
        val year = dateTime?.year
        // Month and day are zero-padded to two digits and the year is left as is. For example, 5
        // March 2024 in the device zone gives "03/05/2024".
        return "${month.padStart(2, '0')}/${day.padStart(2, '0')}/${year}"
    }

    fun pickTextColor(
        bg: String?,
        textColors: String?,
        colorType: VideoItem
    ): String {

        // Entries are trimmed so that "a, b" and "a,b" give the same colour values.
        val colorList =
            textColors?.split(",")?.map { it.trim() }

        var textColor = ""
        // When bg contains both markers, the dark-background check runs second and its pick wins.
        // In-community backgrounds take entry 0 for dark and entry 1 for light. Subcategory
        // backgrounds take entry 1 for dark and entry 2 for light. If neither marker matches, the
        // result is an empty string.
        return when (colorType) {
            VideoItem.IN_CONMUNITY_BG -> {
                if (bg?.contains("light-background-dark-text", true) == true) {
                    textColor = colorList?.get(1) ?: ""
                }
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
     * The user id is pushed to the tracker and to search before any rewards load, so later calls
     * carry the current id. A missing id is sent as an empty string. The return value is the
     * result of the last load call for the given auth state.
     */
    suspend fun loadUserState(authState: AuthState): Boolean {
        constructorTracker.setUserId(sessionProvider.userId() ?: "")
        searchRepository.updateUserId(sessionProvider.userId() ?: "")

        // Signed-in users load member rewards and then refresh the profile, and only the profile
        // refresh decides the result. Guests load guest rewards only.
        return when (authState) {
            is Authenticated -> {
                rewardsRepository.loadMemberRewards()
                accountRepository.refreshProfile()
            }
            is Unauthenticated -> {
                rewardsRepository.loadGuestRewards()
            }
        }
    }

    fun updateCartItems(
        carousel: RecommendationPersonalizationCarousel,
        accountCart: Map<String, BasketItem>
    ) {
        // Every item in the carousel is reconciled against the basket. Items in the basket are
        // written as ADDED with their quantities, and all others lose any stored state. An item
        // with no product id removes the "" key.
        carousel.items.forEach { item ->
            val variantId = item.product?.id
            if (variantId != null && accountCart.containsKey(variantId)) {
                val accountItem = accountCart[variantId]
                // A missing basket entry counts as zero for both total and server quantity.
                val totalQty = accountItem?.totalQuantity() ?: 0
                val serverQty = accountItem?.serverQuantity() ?: 0
                putProductState(
                    productId = variantId.toString(),
                    lineItemId = accountItem?.lineItemId,
                    totalQuantity = totalQty,
                    serverQuantity = serverQty,
                    state = CartItemState.ADDED
                )
            } else {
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
        // onStart runs before any loading, so callers can show progress first.
        onStart()
        val loaded = loadUserState(authRepository.authState.value)
        // Auth state is read again after loading, so the branch follows the state at that moment,
        // not the state passed to loadUserState.
        when (authRepository.authState.value) {
            is Authenticated -> {
                if (loaded && memberLoyaltyStore.isLoyaltyMember()) onSuccess() else onFailure()
            }
            is Unauthenticated -> {
                if (loaded) onSuccess() else onFailure()
            }
        }
    }

    fun onStatusChanged(status: LoadStatus) {
        ncUiState.update { it.withStatus(status) }
        // Only FAILED raises a signal. Every other status just updates the screen state.
        if (status == LoadStatus.FAILED) {
            ncUiSignal.update { LoadFailedSignal }
        }
    }

    fun trackCartChange(
        ourQty: Int,
        serverQty: Int,
        booster: Boolean,
        basketItem: BasketItem?
    ) {
        val homeContent = ncUiState.value
        if (homeContent is HomeTabContent && basketItem != null) {
            // Home content without modules produces no event.
            val scenes = homeContent.modules ?: return
            val slides = scenes.mapNotNull { it.content }
            val items = slides.filterIsInstance<RecommendationPersonalizationCarousel>()
            val allItems = mutableListOf<RecommendationPersonalizationCarouselItem>()
            for (carousel in items) {
                allItems.addAll(carousel.items)
            }
            // The first carousel item whose product id matches the basket item wins, even when the
            // product appears in more than one carousel.
            val carouselItem = allItems.firstOrNull { it.product?.id == basketItem.productId }

            if (carouselItem != null) {
                val product = carouselItem.product ?: return
                // If the server quantity is higher than the local quantity, the change is an add.
                // Equal or lower counts as a remove.
                val clickEventName = if (serverQty > ourQty) "cart_add" else "cart_remove"
                val amount = product.prices.firstOrNull()
                // The sale price is reported when there is one. Otherwise the first listed price
                // is used, and if no price is listed the key is left out.
                val inStore = product.salePrice ?: amount
                val bopisIndicator = if (basketItem.isBopis()) "y" else "n"
                // Booster controls are reported as "+" or "-", and regular buttons as "Add to Bag"
                // or "Remove".
                val changeType = if (booster) {
                    if (ourQty > serverQty) "-" else "+"
                } else {
                    if (ourQty > serverQty) "Remove" else "Add to Bag"
                }

                val eventParams = buildMap<String, Any?> {
                    val socialProofingMessage = product.socialProofingMessage
                    socialProofingMessage?.let { put("social_proofing_message", it) }
                    put("product_id", JsonPrimitive(product.id))
                    // The reported quantity is the size of the change. For example, going from 2
                    // to 5 reports 3.
                    put("product_quantity", JsonPrimitive(Math.abs(serverQty - ourQty)))
                    inStore?.let { put("product_price", JsonPrimitive(it.toDouble())) }
                    amount?.let { put("product_origin_price", JsonPrimitive(it.toDouble())) }
                    put("bopis_indicator", JsonPrimitive(bopisIndicator))
                    put("scentscription_indicator", JsonPrimitive("n"))
                    put("product_name", JsonPrimitive(product.name))
                    put("product_category", JsonPrimitive(product.category))
                    put("CTA_Button", changeType)

                    // Cart totals are attached only when a cart is currently loaded.
                    val currentCheckout = cartRepository.cart.value
                    currentCheckout?.let {
                        put("cart_total_price", it.totalPrice())
                        put("cart_total_items", it.totalItems())
                    }
                }

                AnalyticsTracker.trackEvent(this, clickEventName, eventParams)
            }
        }
    }

    override fun setLoading(loading: Boolean) {
        componentContext.setLoading(loading)
    }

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
        // The click event is sent before navigation, and the recommendation click is reported from
        // the carousel's tracking id.
        AnalyticsTracker.trackEvent(this, "product_tile_click", eventParams)
        trackAssetClick(position, null, contentTitle, brand, carouselIndex)
        fetchProductCode(productId)
        onProductClick.invoke(productId, linkOptions)
    }

    override fun onDestination(destination: EventDeserializer) {
        componentContext.onDestination(destination)
    }

    override fun onBack() {
        componentContext.onBack()
    }

    override fun navigateTo(config: ActionMarker) {
        componentContext.navigateTo(config)
    }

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

    fun onSeeRewardsClick() {
        val contentState = ncUiState.value
        // Entry_Point says the expiration CTA only when home content has rewards with expiring
        // points above zero. Loading, failure and missing rewards all count as no points.
        val hasPoints = when (contentState) {
            is FailureState -> false
            is HomeTabContent -> {
                val rewards = contentState.rewards
                val points = rewards?.expiringPoints
                points != null && points > 0
            }
            is LoadingState -> false
        }

        val eventParams = buildMap<String, Any?> {
            put("CTA_Button", "Here")
            put("Destination_Link", "how rewards work")
            put("Entry_Point", if (hasPoints) "Earnings_Expiration_Date_CTA" else "How_Rewards_Work_CTA")
        }
        AnalyticsTracker.trackEvent(this, "See how rewards work here", eventParams)
        navigateTo(HowRewardsWork)
    }

    override fun setWishlistToggle(productId: String, removeFromWishlist: Boolean) {
        componentContext.setWishlistToggle(productId, removeFromWishlist)
    }

    override fun onLinkClick(link: String) {
        componentContext.onLinkClick(link)
    }

    override fun onRefresh() {
        componentContext.onRefresh()
    }

    override fun onStoreSelected(origin: DeliveryOptionsScreen, storeId: String) {
        componentContext.onStoreSelected(origin, storeId)
    }

    override fun showSnackBarState(snackBarStateData: SnackBarStateData) {
        componentContext.showSnackBarState(snackBarStateData)
    }

    override fun onRetry() {
        componentContext.onRetry()
    }

    override fun onSelectStore(
        preselectedStoreId: String?,
        origin: DeliveryOptionsScreen,
        runOnStoreSelected: () -> Unit
    ) {
        componentContext.onSelectStore(preselectedStoreId, origin, runOnStoreSelected)
    }

    override fun onLogin() {
        componentContext.onLogin()
    }

    override fun onLinkOpen(link: ContentModuleLink) {
        componentContext.onLinkOpen(link)
    }

    override fun onEmailSubmit(email: String, successHandler: () -> Unit) {
        componentContext.onEmailSubmit(email, successHandler)
    }

    override fun onRootAttached(rootComponent: RootComponent) {
        componentContext.onRootAttached(rootComponent)
    }

    override fun isLoyaltyEnabled(): Boolean {
        return componentContext.isLoyaltyEnabled()
    }

    override fun getLifecycle(): ImageLoader {
        return componentContext.getLifecycle()
    }

    override fun getLocalState(): LocalStateHolder {
        return componentContext.getLocalState()
    }

    override fun getNavigator(): Navigator {
        return componentContext.getNavigator()
    }

    override fun onEmailChanged(email: String) {
        componentContext.onEmailChanged(email)
    }

    override fun onProductAction(productId: String, linkOptions: LinkOptions?, source: String?) {
        componentContext.onProductAction(productId, linkOptions, source)
    }

    override fun onPointsHistoryClick(pointsHistoryLink: String) {
        componentContext.onPointsHistoryClick(pointsHistoryLink)
    }

    override fun onAddressLinkClick(addressLink: String) {
        componentContext.onAddressLinkClick(addressLink)
    }

    override fun onPause() {
        componentContext.onPause()
    }

    fun onSignInClick(clickType: ForegroundImageAdapter) {
        // This event is sent on every click type, so image and sign-in-or-join clicks each send
        // two events and SIGN_IN_CLICK sends only this one.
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
        // Every click type ends by routing to home with HOME as the origin.
        showHome(Origin.HOME)
    }

    override fun showHome(origin: Origin) {
        componentContext.showHome(origin)
    }

    fun removeProductState(productId: String) {
        // The map is copied before the removal, so the value held in productStates is never
        // changed in place and observers see a new holder.
        val newMap = HashMap(productStates.value.items)
        newMap.remove(productId)
        productStates.update { ValueHolder(newMap) }
    }

    fun fetchProductCode(productId: String?) {
        // The tracking id is looked up only in the carousel held in cart. With no carousel, no
        // matching item, or an empty id, nothing is reported.
        val code = productId?.let { id ->
            cart?.items?.find { it.product?.id == id }?.trackingId
        }
        if (code.isNullOrEmpty()) return
        scope.launch(block = ReportRecClickCoroutine(this, code))
    }

    override fun getStoreInfo(): OfferSource {
        return componentContext.getStoreInfo()
    }

    override fun getAppConfig(): CustomerIdSetter {
        return componentContext.getAppConfig()
    }

    override fun getDataSource(): ResultUnwrapper {
        return componentContext.getDataSource()
    }

    fun putProductState(

        productId: String,
        lineItemId: String?,
        totalQuantity: Int,
        serverQuantity: Int,
        state: CartItemState

    ) {

        // A missing line item id is stored as an empty string.
        val cartItem = CartItem(productId, lineItemId ?: "", totalQuantity, serverQuantity, state)

        // An existing entry for the same product is replaced, not merged.
        productStates.update { ValueHolder(it.items + (productId to cartItem)) }

    }

    override fun onClose() {
        componentContext.onClose()
    }

    override fun onAddressTap(addressLink: String) {
        componentContext.onAddressTap(addressLink)
    }

    override fun onScreenTypeSelected(screenType: String) {
        componentContext.onScreenTypeSelected(screenType)
    }

    fun showSnackBar(type: SnackBarType?, message: String) {
        // The snackbar is always created with its first flag set to true.
        val options = SnackBarStateData(true, type, message)
        componentContext.showSnackBarState(options)
    }

    override fun onCancel() {
        componentContext.onCancel()
    }

    override fun onBagOpen() {
        componentContext.onBagOpen()
    }

    override fun onBagItemClick(id: String, linkOptions: LinkOptions?) {
        componentContext.onBagItemClick(id, linkOptions)
    }

    override fun onResume() {
        componentContext.onResume()
    }

    override fun onStart() {
        componentContext.onStart()
    }

    override fun onStop() {
        componentContext.onStop()
    }

    fun trackAssetClick(
        position: Int,
        ctaText: String?,
        contentTitle: String?,
        brand: String?,
        carouselIndex: Int
    ) {
        val eventParams = buildMap<String, Any?> {
            // Optional fields are left out of the event, not sent as null. Position and index are
            // always included.
            ctaText?.let { put("CTA_Button", it) }
            contentTitle?.let { put("content_title", it) }
            brand?.let { put("content_type_uid", it) }
            put("position", position)
            put("index_position", carouselIndex)
        }
        AnalyticsTracker.trackEvent(this, "asset_click", eventParams)
    }

    override fun onGiftCardSelected(giftCard: GiftCardDetails) {
        componentContext.onGiftCardSelected(giftCard)
    }
}
