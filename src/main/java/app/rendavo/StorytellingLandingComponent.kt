/*
 * Backs a storytelling landing screen. When the component is built, it starts coroutines that fold
 * the basket, store and token streams into observable state holders. It turns cart changes,
 * carousel taps and product clicks into analytics events or into calls on the constructor's
 * callbacks, and it pulls its services from Koin lazily on first use. cartFlow is the shared
 * state: collectors write single fields of it, while trackCartChange reads its uiState and
 * recommendation map to find the product. Added items are kept per variant id in favouritesFlow,
 * and loadProduct only reports a click once catalog has been assigned from outside.
 */
package app.rendavo

import app.components.TitledEntry
import app.constructor.RendavoEventTracker

import app.auth4.AuthenticatedSession
import app.auth4.SlasAuthManager
import app.basket.model.BasketItem
import app.checkout4.BasketSheetLambda
import app.component.base.ScreenTracker
import app.config.sitecfg.SiteConfigRepository as SlasConfiguration
import app.coroutines2.StoryTellingRepository as ShopClient
import app.pelrinix.ImageLoader as OfflineProductCache
import app.component2.ComponentContext
import app.components.RecommendationPersonalizationCarousel
import app.components.RecommendationPersonalizationCarouselItem
import app.home.state.AddToCartButtonState
import app.model2.CartItem
import app.snackbar.SnackBarStateData
import app.snackbar.SnackBarType
import app.support.mutableValueOf
import app.support.updateState
import app.offer.OfferComposables.wrapSingleton
import app.util.AnalyticsTracker
import storeoptions.UserStoreOptions as FeatureFlags
import kotlin.math.abs
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.core.component.get
import shop.ProductHandler
import shop.ShopActionHandler
import shop.ShopCallbacks
import shop.LinkOptions
import shop.CartItemState as ShopOrigin

/**
 * A screen component registered with ScreenTracker under "storytelling landing" and "page_view",
 * which also exposes its ComponentContext by delegation; storyPage, cartHandler and listener are
 * the callbacks invoked for back, content link and product taps.
 */
class StorytellingLandingComponent(
    componentContext: ComponentContext,
    internal val entryId: String,
    val storyPage: () -> Any?,
    val listener: ShopActionHandler,
    val cartHandler: ShopCallbacks,
    val productHandler: ProductHandler,
) : ScreenTracker(componentContext, null, "storytelling landing", "page_view"), ComponentContext by componentContext {
    /**
     * Each service below is resolved from Koin on first access, and the synchronized lazy makes
     * concurrent first reads resolve it only once.
     */
    private val cartItemsState by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get<ShopClient>() }
    private val storyDataState by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get<AuthenticatedSession>() }
    private val favouritesState by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get<OfflineProductCache>() }
    private val userState by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get<SlasConfiguration>() }
    private val cartStateHolder by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get<BasketSheetLambda>() }
    private val accountState by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get<SlasAuthManager>() }
    private val storeState by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get<FeatureFlags>() }
    val recTracker by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get<RendavoEventTracker>() }
    /**
     * Plain getters that hand out the same lazily resolved instances under other names.
     */
    internal val storyTellingRepository: ShopClient get() = cartItemsState
    internal val siteConfigRepository: SlasConfiguration get() = userState

    private val scope = AnalyticsTracker.componentScope(this)
    /**
     * Starts as loading with no recommendations; the collectors in loadData replace only the
     * cartState or storeDetails field, so the other fields survive each update.
     */
    internal val cartFlow = mutableValueOf(ScreenState(LandingLoading, null))
    /**
     * Same holder as cartFlow, not a snapshot, so a write through either is visible in both.
     */
    val cartFlowCopy = cartFlow
    /**
     * Reading tokenState here resolves storyDataState during construction; after that the value
     * follows accountState's token stream instead.
     */
    private val accountFlow = mutableValueOf(storyDataState.tokenState.value)
    /**
     * Keyed by variant id; addFavourite and removeItem replace the whole map on each change.
     */
    private val favouritesFlow = mutableValueOf((AddToCartButtonState(emptyMap())))

    private val visibleFlow = mutableValueOf(true)
    /**
     * Same holder as visibleFlow, which starts true.
     */
    val visibleFlowCopy = visibleFlow
    /**
     * Stays null until something assigns it, and loadProduct does nothing while it is null.
     */
    var catalog: RecommendationPersonalizationCarousel? = null
    private var isLoading = false

    /**
     * Must stay below the property initializers: Kotlin runs them in order, so scope and the flows
     * must exist before loadData launches collectors.
     */
    init {
        loadData()
    }

    private fun loadData() {
        // Both collectors receive this component, and their work runs in scope alongside the three
        // streams below.
        scope.launch(block = DataCollector(this))
        scope.launch(block = ConfigCollector(this))
        scope.launch {
            // collectLatest drops an unfinished update when a newer basket arrives, so cartState
            // ends at the latest emission.
            cartStateHolder.basketFlow.collectLatest {
                cartFlow.updateState { copy(cartState = it) }
            }
        }
        scope.launch {
            storeState.store.collectLatest { storeDetails ->
                cartFlow.updateState {
                    copy(
                        storeDetails = storeDetails,
                    )
                }
            }
        }
        scope.launch {
            // Only the token is mirrored here; this stream never touches cartFlow.
            accountState.tokenState.collectLatest { accountStatus ->
                accountFlow.updateState { accountStatus }
            }
        }
    }

    fun trackCartChange(
        prevQty: Int,
        qty: Int,
        isUpdate: Boolean,
        item: BasketItem?,
        displayOrder: Int,
        crossColumns: Int,
        contentType: String
    ) {
        // Nothing is tracked while the page has not reached LandingSuccess, or when the basket
        // line is null.
        if (cartFlow.value.uiState is LandingSuccess && item != null) {
            // Carousels are gathered from every recommendation entry that succeeded; other entries
            // add nothing, and null entries inside a carousel are dropped before the search.
            cartFlow.value.recommendationUIState?.value?.let { values ->
                val carouselItems = arrayListOf<RecommendationPersonalizationCarousel>().apply {
                    values.values.forEach {
                        when (it) {
                            is RecommendationSucceeded -> {
                                addAll(it.modularBlock)
                            }
                            else -> {
                                addAll(emptyList())
                            }
                        }
                    }
                }
                val allItems = arrayListOf<RecommendationPersonalizationCarouselItem>().apply {
                    carouselItems.forEach {
                        addAll(it.recommendations.filterNotNull())
                    }
                }
                // The first recommendation whose product id equals the basket line's productId is
                // used; with no match, no event is sent.
                allItems.firstOrNull {
                    it.product?.id == item.productId
                }?.let { product ->
                    product.product?.let { recom ->
                        val event = if (prevQty < qty) "cart_add" else "cart_remove"
                        val cartPrice = recom.price
                        // The sale price falls back to the first list price; when both are
                        // missing, product_price is left out.
                        val cartSalePrice = recom.salePrice ?: cartPrice.firstOrNull()
                        val cncAvailability = when {
                            item.isAvailableInStore -> "y"
                            else -> "n"
                        }
                        // Example: prevQty 2 and qty 5 give cart_add, a quantity of 3, and "+"
                        // when isUpdate or "Add to Bag" otherwise; prevQty 5 and qty 2 give
                        // cart_remove, a quantity of 3, and "-" or "Remove".
                        val cta = if (isUpdate) if (qty >= prevQty) "+" else "-" else {
                            if (qty >= prevQty) "Add to Bag" else {
                                "Remove"
                            }
                        }
                        val productName = recom.name
                        val bundle = buildMap<String, Any> {
                            val socialProofingMessage = recom.socialProofingBadgeText
                            if (socialProofingMessage != null) put("social_proofing_message", socialProofingMessage)
                            put("product_id", wrapSingleton(recom.id))
                            put("product_quantity", wrapSingleton(abs(prevQty - qty)))
                            cartSalePrice?.let {
                                put("product_price", wrapSingleton(it))
                            }
                            cartPrice.firstOrNull()?.let {
                                put("product_origin_price", wrapSingleton(it))
                            }
                            put("bopis_indicator", wrapSingleton(cncAvailability))
                            put("scentscription_indicator", wrapSingleton("n"))
                            put("product_name", wrapSingleton(productName))
                            put("product_category", wrapSingleton(recom.productType))
                            put("CTA_Button", cta)
                            // Cart totals come from the basket sheet's current value; if it holds
                            // no basket, both totals are omitted.
                            val basket = getCartState().basketFlow.value
                            basket?.let {
                                put("cart_total_price", it.getSubTotalValue())
                                put("cart_total_items", it.getTotalItemCount())
                            }
                        }
                        AnalyticsTracker.trackEvent(
                            this,
                            event,
                            bundle)
                        // The same tap is also logged as an asset click, with crossColumns sent as
                        // index_position.
                        trackAssetClick(displayOrder, productName, contentType, crossColumns)
                    }
                }
            }
        }
    }

    fun addFavourite(variantId: String, name: String?, price: Int, quantity: Int, analyticInfo: ShopOrigin) {
        // A null name is stored as an empty string.
        val cartItem = CartItem(variantId, name.orEmpty(), price, quantity, analyticInfo)
        // Adding a variant that is already present replaces its earlier entry rather than adding a
        // second one.
        favouritesFlow.updateState {
            copy(
                addedInCart = addedInCart.toMutableMap().apply {
                    this[variantId] = cartItem
                },
            )
        }
    }

    fun removeItem(variantId: String) {
        // Works on a copy of the current map; removing an unknown id still publishes the unchanged
        // map.
        val updatedItems = HashMap(favouritesFlow.value.addedInCart)
        updatedItems.remove(variantId)
        favouritesFlow.updateState {
            copy(
                addedInCart = updatedItems
            )
        }
    }

    /** The page's back (its screen's call, app.loyalty.actions.LoyaltyActionRef kind 0): the stack's back. */
    fun onBackClick() {
        // The returned value is discarded; only the call itself matters.
        storyPage()
    }

    /** A content link tapped on the page (its screen's call, app.ui.compose3.ForwardingFunctionReference's last kind): the stack opens it. */
    fun onEntrySelected(entry: TitledEntry) = cartHandler(entry)

    fun getCartState(): BasketSheetLambda {
        return cartStateHolder
    }

    /**
     * Reports a click on a recommended product; a null id, a null catalog, no matching
     * recommendation or an empty token each end without a report.
     */
    fun loadProduct(variantId: String?) {
        variantId?.let {
            catalog?.let { catalog ->
                catalog.recommendations.find {
                    it?.product?.id == variantId
                }?.let {
                    if (!it.recToken.isNullOrEmpty()) {
                        // The report runs in scope with a single "click" interaction carrying the
                        // recommendation token.
                        scope.launch {
                            recordReportInteractions(
                                listOf(
                                    ReportInteractionItem(
                                        recommendationToken = it.recToken,
                                        reportInteractions = "click"
                                    )
                                )
                            )
                        }
                    }
                }
            }
        }
    }

    /** An analytics event of the page (a product tile's click: `app.loyalty.actions.ProductTileClickHandler`). */
    fun trackEvent(name: String, attributes: Map<String, Any?>) = AnalyticsTracker.trackEvent(this, name, attributes)

    /** A carousel's product tapped: the asset click, as the home screen's tiles send it. */
    fun trackProductSelection(position: Int, brand: String?, contentTitle: String?, carouselIndex: Int) {
        // A null title or brand leaves its key out; brand is sent under content_type_uid, while
        // position and carouselIndex are always sent.
        val eventParams = buildMap<String, Any?> {
            contentTitle?.let { put("content_title", it) }
            brand?.let { put("content_type_uid", it) }
            put("position", position)
            put("index_position", carouselIndex)
        }
        AnalyticsTracker.trackEvent(this, "asset_click", eventParams)
    }

    /** A product tapped on the page: the stack opens its page ([listener], the shop's product action). */
    fun onProductClick(productId: String, linkOptions: LinkOptions?) = listener(productId, linkOptions)

    fun showMessage(status: SnackBarType?, message: String) {
        // The snackbar state is built with true as its first field, plus the given type and text.
        showSnackBar(SnackBarStateData(true, status, message))
    }

    /**
     * @param index of the cell
     * @param cellTitle title of any content (if applicable, null if not)
     * @param contentTypeUid the type uid
     * @param featuredCategoryId value sent as the index position
     */
    fun trackAssetClick(index: Int, cellTitle: String?, contentTypeUid: String, featuredCategoryId: Int) {
        // trackCartChange calls this too; a null title is omitted, while the other three keys are
        // always sent.
        val bundle = buildMap<String, Any> {
            cellTitle?.let {
                put("content_title", cellTitle)
            }
            put("content_type_uid", contentTypeUid)
            put("position", index)
            put("index_position", featuredCategoryId)
        }
        AnalyticsTracker.trackEvent(
            this,
            "asset_click",
            bundle)
    }
}
