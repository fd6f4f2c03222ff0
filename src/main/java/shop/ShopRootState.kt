/*
 * Holds the product page's state and carries out the actions on it: cart quantity changes, adding
 * to the bag, recommendation and cart analytics, and snack-bar messages. The init block seeds
 * mutableState from the selected store and the current sign-in state. It then follows auth changes
 * within the lifecycle's resume/pause window and launches loaders and collectors in
 * coroutineScope, all sharing mutableState. itemsAddedInCart maps product ids to their cart line;
 * syncCartStatus, updateAddedItem and removeAddedItem keep it in step with the checkout basket.
 * updateQuantity and addToBag mark the state at once, then hand the request to a launched
 * coroutine that settles it.
 */
package shop

import app.util.AnalyticsTracker
import app.auth.model.AuthState
import app.auth.model.Authenticated
import app.cart.CartLineFdto
import app.checkout4.CheckoutRepository
import com.arkivanov.essenty.lifecycle.coroutines.coroutineScope as scope
import app.common.trackItemClick
import app.common.trackScreen
import app.component2.ComponentContext
import app.component.base.ScreenTracker
import app.components.InternalLinkPageAdapter2
import app.components.RecommendationPersonalizationCarousel
import app.components.ShopProduct
import app.checkout.GiftCardInfo
import app.checkout.VideoItem
import pricing.PriceRangeProvider
import product.ProductApi
import app.config.sitecfg.SiteConfigRepository
import app.pdp.PdpContent
import app.product.CarouselRepository
import app.ratings2.SocialProofRepository
import app.constructor.RendavoEventTracker
import app.session3.AuthSessionStore
import app.coroutines.StoreLocatorRepository
import app.snackbar.SnackBarStateData
import app.snackbar.SnackBarType
import app.store.StoreRepository
import com.arkivanov.decompose.value.MutableValue
import com.arkivanov.decompose.value.ObserveLifecycleMode
import com.arkivanov.decompose.value.update
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.serialization.json.JsonPrimitive
import org.koin.core.component.inject
import util.collectWithLifecycle
import kotlin.math.absoluteValue

/**
 * ScreenTracker receives the screen name "product" and the event "product_view"; ComponentContext
 * calls are delegated to componentContext.
 */
class ShopRootState(
    private val componentContext: ComponentContext,
    val uid: String,
    val productRepository: () -> Unit,
    val cartStateMapper: (Any?, Any?) -> Unit,
    private val cartStateReducer: BagStateMapper,
    val addressMapper: (Any?, Any?) -> Unit,
    private val bagStateMapper: BagStateMapper,
) : ScreenTracker(
    componentContext,
    null,
    "product",
    "product_view"
),
    ComponentContext by componentContext {

    /**
     * trackRecommendationClick looks up recommendation tokens here and reports nothing while this
     * is null.
     */
    var recommendationCarousel: RecommendationPersonalizationCarousel? = null

    var extra: Any? = null

    private val productApi: ProductApi by inject()

    private val authRepository: AuthRepository by inject()

    private val loyaltyApi: LoyaltyApi by inject()

    /**
     * This scope is bound to the component's lifecycle through essenty, so every coroutine
     * launched below is cancelled when the component is destroyed.
     */
    internal val coroutineScope = scope()

    private val storeRepository: StoreRepository by inject()

    private val addToBagUseCase: AddToBagUseCase by inject()

    val checkoutRepository: CheckoutRepository by inject()

    /**
     * Mirrors the session store's auth state; it is seeded in init and refreshed by the auth
     * collector before the page's signed-in flag is recomputed.
     */
    val authSession: MutableValue<AuthState>

    private val giftCardRepository: PriceRangeProvider by inject()

    internal val analyticsTracker: AnalyticsTracker by inject()

    /**
     * These dependencies are kept as Lazy, so each is resolved only when its value is first read.
     */
    internal val carouselRepository: Lazy<CarouselRepository> = inject()

    internal val socialProofRepository: Lazy<SocialProofRepository> = inject()

    internal val rendavoTracker: Lazy<RendavoEventTracker> = inject()

    internal val siteConfigLazy: Lazy<SiteConfigRepository> = inject()

    internal val storeLocatorLazy: Lazy<StoreLocatorRepository> = inject()

    internal val sessionStore: Lazy<AuthSessionStore> = inject()

    val mutableState: MutableValue<State>
    /**
     * state and mutableState are the same holder (init assigns one to the other), and screenState
     * and recommendationUiState below return it too, so an update through any of them is seen by
     * all.
     */
    val state: MutableValue<State>

    /** The page's state, as its carousel loader and its reload read and set it (the same holder). */
    internal val screenState: MutableValue<State> get() = mutableState
    internal val recommendationUiState: MutableValue<State> get() = mutableState

    val addToCartUiState: MutableValue<EmailState>

    /**
     * Maps a product id to its cart line; each change installs a new map, and the old map is never
     * mutated.
     */
    val itemsAddedInCart: MutableValue<PrimitiveAtomic>

    init {
        // Resolved here so that the current auth value can seed authSession before the first
        // collection runs.
        val authSessionStore: AuthSessionStore by inject()
        authSession = MutableValue(authSessionStore.authState.value)
        // The store id is null when no store is selected; the fourth argument is true only when
        // the session is Authenticated at creation.
        mutableState = MutableValue(
            State(
                Idle,
                null,
                storeRepository.selectedStore()?.storeId,
                authSession.value is Authenticated,
                false,
                true,
                true
            )
        )
        state = mutableState
        addToCartUiState = MutableValue(EmailState)
        itemsAddedInCart = MutableValue(PrimitiveAtomic(emptyMap()))
        // Collection follows the lifecycle's resume/pause window (RESUME_PAUSE), and each received
        // auth value is written before the page state is recomputed from it.
        collectWithLifecycle(
            flow = authSessionStore.authState,
            mode = ObserveLifecycleMode.RESUME_PAUSE,
            lifecycle = componentContext.lifecycle,
            scope = coroutineScope,
            collector = {
                // The session's change, then the page's signed-in flag from it (StateUpdater kind 0).
                authSession.value = it
                mutableState.update(StateUpdater(this, 0))
            }
        )
        // Each loader and collector runs in its own coroutine, so one that suspends does not hold
        // up the others; they all read and write mutableState.
        coroutineScope.launch(block = ProductDetailsLoader(this))
        coroutineScope.launch { ShopStateCollector(this@ShopRootState)(this) }
        coroutineScope.launch { ShopSettingsCollector(this@ShopRootState)(this) }
        coroutineScope.launch(block = StateFlowCollector(this))
        coroutineScope.launch(block = SecondaryFlowCollector(this))
    }

    /** Where the page's reload stands (its reload, reloadPageCoroutine, sets it). */
    internal fun setReloadState(reloadState: ImageFile) = updateState(this, reloadState)

    /**
     * Only the reload status changes: a loaded page keeps its content with reloadState replaced, a
     * ProductToggle is rebuilt around the new tag, and Idle is kept as it is. The component
     * argument, not this, names whose state is changed.
     */
    fun updateState(
        component: ShopRootState,
        productUpdate: ImageFile
    ) {
        val shopState = component.mutableState
        when (val uiState = shopState.value.uiState) {
            is InitialLoadSucceeded -> {
                shopState.update { current ->
                    current.copy(uiState = uiState.copy(reloadState = productUpdate))
                }
            }

            is ProductToggle -> shopState.update { current ->
                current.copy(uiState = ProductToggle(reloadTag = productUpdate))
            }

            // Idle carries no reload field, so the state is written back unchanged.
            Idle -> shopState.update { it }
        }
    }

    fun removeAddedItem(productId: String) {
        val map: Map<String, CartLineFdto> = itemsAddedInCart.value.items.let {
            // Works on a copy so that the current map is left untouched; removing an absent id
            // gives an equal map. For example, {a, b} with a removed gives {b}.
            val map = HashMap(it)
            map.remove(productId)

            map
        }

        itemsAddedInCart.update { state ->
            state.copy(items = map)
        }
    }

    /**
     * Only a non-empty token from a recommendation whose product id matches is reported; a null
     * id, no carousel or no match sends nothing.
     */
    fun trackRecommendationClick(productId: String?) {
        val recToken = if (productId != null) {
            recommendationCarousel?.recommendations?.find {
                it?.product?.id == productId
            }?.recToken
        } else {
            null
        }
        if (!recToken.isNullOrEmpty()) {
            coroutineScope.launch {
                reportClick(this@ShopRootState, recToken)
            }
        }
    }

    fun showMessage(type: SnackBarType?, message: String) {
        componentContext.showSnackBar(
            SnackBarStateData(
                shouldShow = true,
                snackBarType = type,
                message = message
            )
        )

    }

    fun trackAddToCart(product: ShopProduct) {
        // A sale price of 0.0 counts as none. For example, salePrice 0.0 and price [12.5, 15.0]
        // give 12.5; with no prices at all the value is 0.0.
        val productPrice = product.salePrice?.takeIf {
            it != 0.0
        } ?: product.price?.firstOrNull() ?: 0.0

        analyticsTracker.trackItemClick(
            name = (product.name + " " + product.productType),
            itemId = product.id,
            price = productPrice,
            bagState = "",
            bagStateValidationMessage = "Products",
            source = "add_to_cart",
        )
    }

    /**
     * Reads one emission of the price values. No emission, or one without values, gives no range
     * (null). For example, [10, 50] gives "$10.00 - $50.00".
     */
    suspend fun loadPriceRange(component: ShopRootState): String? {
        val priceValues = component.giftCardRepository.prices()

        // Each first() on the flow collects it anew and waits for one emission; the inner first()
        // and last() throw NoSuchElementException on an empty list, which also yields null.
        val minPrice = try { priceValues.first().first() } catch (e: NoSuchElementException) { return null }

        val maxPrice = try { priceValues.first().last() } catch (e: NoSuchElementException) { return null }
        return "$" + minPrice + ".00 - $" + maxPrice + ".00"
    }

    fun updateAddedItem(
        productId: String,
        productName: String?,
        quantity: Int,
        maxAvailableToAdd: Int,
        status: CartItemStatus
    ) {

        // A null name is stored as an empty string.
        val addedInCartData = CartLineFdto(
            productId = productId,
            productName = productName ?: "",
            quantity = quantity,
            maxAvailableToAdd = maxAvailableToAdd,
            productStatus = status
        )
        // map + pair overwrites any earlier line for the same id, so each product has at most one
        // entry.
        itemsAddedInCart.update { state ->
            state.copy(items = state.items + (productId to addedInCartData))
        }
    }

    fun reportCartChange(component: ShopRootState, oldQuantity: Int, newQuantity: Int) {

        // Nothing is tracked unless the page has loaded (InitialLoadSucceeded).
        val currentShopState = component.mutableState.value
        val detailUiState = currentShopState.uiState
        if (detailUiState is InitialLoadSucceeded) {
            val pdp = detailUiState.page

            // For example, 0→1 gives "Add to Bag" and cart_add, 2→3 gives "+", and 3→2 gives "-"
            // and cart_remove. Equal quantities also count as a removal.
            val ctaButton = if (newQuantity > oldQuantity) {
                if (oldQuantity == 0) "Add to Bag" else "+"
            } else {
                "-"
            }
            val eventName = if (newQuantity > oldQuantity) "cart_add" else "cart_remove"

            val productDetails = pdp.productDetail
            val doubleValue = productDetails?.price?.firstOrNull() ?: 0.0

            // With no product details, toString turns the null id into the text "null".
            val productId = productDetails?.id.toString()
            // The reported quantity is the size of the change, so 5→2 gives 3.
            val abs: Int = (newQuantity - oldQuantity).absoluteValue

            // The reported price is the sale price when present, else the first list price, else
            // 0.0; product_origin_price keeps the list price.
            val doubleValue2 = productDetails?.salePrice ?: doubleValue

            val bopisIndicator = if (detailUiState.pickUpInStoreSelected) "y" else "n"

            val name = productDetails?.name ?: ""
            val category = productDetails?.productType ?: ""
            // The CTA button value goes in as a plain string and the other fields as
            // JsonPrimitive.
            val analyticsMap = buildMap<String, Any> {
                put("CTA_Button", ctaButton)
                put("product_id", JsonPrimitive(productId))
                put("product_quantity", JsonPrimitive(abs))
                put(
                    "product_price",
                    JsonPrimitive(doubleValue2)
                )
                put(
                    "product_origin_price",
                    JsonPrimitive(doubleValue)
                )
                put(
                    "bopis_indicator",
                    JsonPrimitive(bopisIndicator)
                )
                put("scentscription_indicator", JsonPrimitive("n"))
                put("product_name", JsonPrimitive(name))
                put("product_category", JsonPrimitive(category))
                val basket = component.checkoutRepository.basket.value

                // The cart totals are added only when the basket is loaded.
                if (basket != null) {
                    put(
                        "cart_total_price",
                        basket.totalPrice
                    )
                    put(
                        "cart_total_items",
                        basket.totalItems
                    )
                }
            }

            component.trackScreen(eventName, analyticsMap)
        }
    }


    /**
     * Rebuilds itemsAddedInCart from the current basket, both for the page's product and for each
     * recommendation in carousels that show an add-to-bag button.
     */
    fun syncCartStatus(component: ShopRootState, content: PdpContent) {
        val value = component.checkoutRepository.basket.value
        // The map is keyed by product id, and with duplicate ids the last basket item wins. With
        // no basket the map is empty, so every product is treated as absent and removed.
        val map = value?.basketItems?.associateBy { it.productId } ?: emptyMap()

        val product = content.productDetail

        val productId = product?.id
        if (productId != null && map.containsKey(productId)) {
            val basketItem = map[productId]
            val quantity = basketItem?.quantity
            val maxAvailableToAdd = basketItem?.maxAvailableToAdd
            // A member-exclusive product that is in the basket is left as it stands in
            // itemsAddedInCart rather than marked ADDED.
            if (product != null && !product.isMemberExclusive) {
                component.updateAddedItem(
                    productId = product.id.toString(),
                    productName = basketItem?.itemName,
                    quantity = quantity ?: 0,
                    maxAvailableToAdd = maxAvailableToAdd ?: 0,
                    status = CartItemStatus.ADDED
                )
            }
        } else {
            // A product without an id makes removal use an empty key.
            val missingId = product?.id ?: ""
            component.removeAddedItem(missingId)
        }
        // Only blocks of the recommendation carousel type whose content is a
        // RecommendationPersonalizationCarousel are scanned.
        val blocks = content.modularBlockData.iterator()
        while (blocks.hasNext()) {
            val next = blocks.next()
            if (next.contentTypeUid == InternalLinkPageAdapter2.RECOMMENDATION_CAROUSEL) {
                val carousel = next.modularBlockContent
                if (carousel != null && carousel is RecommendationPersonalizationCarousel) {
                    // The carousel's recommendations are synced once for each component item with
                    // includeAddToBagButton, so several such items repeat the same updates.
                    next.componentList?.let { componentList ->
                        componentList.forEach { componentItem ->
                            if (componentItem.includeAddToBagButton) {
                                carousel.recommendations.forEach { item ->
                                    val id: String? = item?.product?.id
                                    if (id != null && map.containsKey(id)) {
                                        val basketItem = map[id]
                                        component.updateAddedItem(
                                            productId = id,
                                            productName = basketItem?.itemName,
                                            quantity = basketItem?.quantity ?: 0,
                                            maxAvailableToAdd = basketItem?.maxAvailableToAdd ?: 0,
                                            status = CartItemStatus.ADDED
                                        )
                                    } else {
                                        component.removeAddedItem(id ?: "")
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    fun updateQuantity(
        itemId: String,
        productID: String,
        successMessage: String,
        isIncrement: Boolean,
        errorMessage: String
    ) {

        // The loading flag is set before the request; the request's end (toggleProduct) clears it.
        mutableState.update {
            it.copy(isLoading = true)
        }
        // The new quantity is the basket quantity ±1; for example, 3 with isIncrement false gives
        // 2. A product not in the basket gives 0 either way.
        val currentQuantityValue = checkoutRepository.basket.value
            ?.basketItems
            ?.find { basketItem -> basketItem.productId == productID }
            ?.quantity
            ?.let {
                if (isIncrement) it + 1
                else it - 1
            } ?: 0
        coroutineScope.launch {
            // The request (checkoutRepository.updateItemQuantity) and what follows its answer.
            toggleProduct(this@ShopRootState, currentQuantityValue, itemId, errorMessage, isIncrement, successMessage, productID)
        }
    }

    fun addToBag(
        productId: String,
        trackAdd: Boolean,
        showConfirmation: Boolean,
        successMessage: String,
        errorMessage: String,
        giftCardInfo: GiftCardInfo?,
    ) {
        // A gift card opens the product instead of being added; addToClientPages is true only for
        // electronic gift cards.
        if (giftCardInfo != null) {
            this.openProduct(
                productId = productId,
                addToClientPages = giftCardInfo.giftCardType == VideoItem.ELECTRONIC

            )
        } else {

            // Marks the product INPROGRESS right away with quantity 0, so it shows as pending
            // before the request answers.
            updateAddedItem(
                productId = productId,
                productName = null,
                quantity = 0,
                maxAvailableToAdd = 0,
                status = CartItemStatus.INPROGRESS
            )
            coroutineScope.launch {
                // Always adds a single unit (checkoutRepository.addItemToBasket), then the answer marks it.
                pageLoadCoroutine(this@ShopRootState, trackAdd, showConfirmation, productId, errorMessage, successMessage)
            }
        }
    }

}
