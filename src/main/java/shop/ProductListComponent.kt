/*
 * Loads one page of listing results, either category or search depending on isSearch, and
 * publishes it through the Decompose value state, keeping product quantities in step with the
 * basket. The init block starts collectors for auth state, basket changes and store details,
 * resolves a price label once, and launches the first load into loadJob; reload() cancels that job
 * and launches another. Each loaded page goes through syncAddedItems, which writes basket
 * quantities onto products and records entries in errorItems, and then a results event goes to
 * ConstructorTracker. Several coroutines update the one _state holder, always by copy.
 */
package shop

import app.auth.model.Authenticated
import app.component.base.ScreenTracker
import app.basket.model.BasketItem
import basketdata.BasketRepository
import app.model2.CartItem
import catalog.ContentItem
import app.catalog.FeaturedProductContent
import app.catalog.LargeBlockContent
import app.catalog.PLPPage
import app.catalog.ProductItem
import app.catalog.SearchFilter
import app.catalog.SortOption
import app.catalog.VideoContent
import app.checkout4.CheckoutRepository
import com.arkivanov.decompose.value.MutableValue
import com.arkivanov.decompose.value.Value
import com.arkivanov.decompose.value.update
import common.componentScope
import common.trackEvent
import app.component2.ComponentContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.serialization.json.JsonPrimitive
import org.koin.core.component.inject
import app.plp.PlpRepository
import pricing.PriceRangeProvider
import app.session3.AuthSessionStore
import settings.GlobalSettings
import app.config.sitecfg.SiteConfigRepository
import app.snackbar.SnackBarStateData
import app.snackbar.SnackBarType
import storeoptions.UserStoreOptions
import app.constructor.ConstructorTracker
import kotlin.math.abs

/**
 * Controls a scrollable list of products.
 * [isSearch] set to false loads category results, anything else loads search results.
 */
internal class ProductListComponent(
    private val componentContext: ComponentContext,
    private val uid: String,
    private val categoryId: String,
    private val primaryAction: ProductListAction?,
    private val navigator: ProductListNavigator?,
    private val secondaryNavigator: ProductListNavigator?,
    private val handler: ProductListHandler?,
    private val secondaryHandler: ProductListHandler?,
    private val secondaryAction: ProductListAction?,
    private val isSearch: Boolean?,
) : ScreenTracker(
    componentContext,
    null,
    if (isSearch == false) "category" else "search",
    if (isSearch == false) "category_view" else null,
), ComponentContext by componentContext {

    /**
     * Set in init and replaced on every reload(); it holds the running load so that reload() can
     * cancel it before starting the next one.
     */
    var loadJob: Job? = null
    /**
     * Only the init coroutine writes this field, and the shown code gives it either the String
     * from priceRangeLabel() or null.
     */
    var priceRange: Any? = null

    private val plpRepository: PlpRepository by inject()
    private val authSessionStore: AuthSessionStore by inject()
    private val globalSettings: GlobalSettings by inject()
    private val checkoutRepository: CheckoutRepository by inject()
    private val siteConfigRepository: SiteConfigRepository by inject()

    private val scope = componentScope()

    private val constructorTracker: ConstructorTracker by inject()

    /**
     * This must be declared before _state, because _state's initializer reads authStatus.value and
     * property initializers run in declaration order.
     */
    private val authStatus = MutableValue(authSessionStore.authState.value)

    /**
     * The state starts as ListLoading with an empty errorItems map. The second argument is the
     * inverse of the restricted setting, and the fifth comes from the auth status captured above.
     */
    private val _state = MutableValue(
        ProductListState(
            ListLoading,
            !globalSettings.isRestricted,
            false,
            true,
            authStatus.value is Authenticated,
            false,
            emptyMap(),
            true,
            true
        )
    )
    val state: Value<ProductListState> = _state

    private val basketRepository: BasketRepository by inject()
    private val userStoreOptions: UserStoreOptions by inject()
    private val priceRangeProvider: PriceRangeProvider by inject()

    /**
     * This is seeded from the current store details, and the collector in init replaces it later.
     * A null store gives null for both the name and the id.
     */
    private val _storeDetails = MutableValue(
        StoreDetails(
            storeName = userStoreOptions.getStoreDetails()?.storeName,
            storeId = userStoreOptions.getStoreDetails()?.storeId
        )
    )
    val storeDetails: Value<StoreDetails> = _storeDetails

    init {
        // This mirrors every auth emission into authStatus. The collector further down updates the
        // state's flag separately.
        scope.launch {
            authSessionStore.authState.collect { authStatus.value = it }
        }
        scope.launch {
            // Every basket emission re-syncs the page that is loaded. While the list is loading or
            // in error, emissions are ignored.
            basketRepository.basketFlow.collect {
                (_state.value.listState as? ListLoaded)?.let { loaded -> syncAddedItems(loaded.page) }
            }
        }
        scope.launch {
            // The state's isAuthenticated flag follows each auth emission, so it can change after
            // the initial value set from authStatus.
            authSessionStore.authState.collect { auth ->
                _state.update { it.copy(isAuthenticated = auth is Authenticated) }
            }
        }
        scope.launch {
            // Runs once. priceRange stays null until the provider answers, and when it has no prices.
            priceRange = try { priceRangeLabel() } catch (e: NoSuchElementException) { null }
        }
        scope.launch {
            // A null store emission sets both storeName and storeId to null.
            userStoreOptions.storeDetailsFlow.collect { store ->
                _storeDetails.value = StoreDetails(storeName = store?.storeName, storeId = store?.storeId)
            }
        }

        // start loading data depending on the kind of listing
        if (isSearch == false) {
            // Category listings go through the category path and trim categoryId for tracking.
            // Every other value of isSearch, including null, takes the search path below.
            loadJob = scope.launch {
                loadCategoryTracking()
            }
        } else {
            loadJob = scope.launch {
                loadListingData()
            }
        }
    }

    /**
     * A null page means loadInitialPage has already set ListError, so the method returns without
     * syncing or tracking. The state must be updated before tracking, because the tracker reads
     * the page back from state.
     */
    private suspend fun loadCategoryTracking() {
        val page = loadInitialPage(0, true, SortOption.DEFAULT_SORT_SELECTION, emptyList(), emptyList()) ?: return
        _state.update { it.copy(listState = ListLoaded(page = page, pickupInStore = false)) }
        syncAddedItems(page)
        trackCategoryResults()
    }

    /**
     * This is the same sequence as the category path, but it ends with trackBrowseResults, which
     * passes categoryId untrimmed and sends nothing when no page is loaded.
     */
    private suspend fun loadListingData() {
        val page = loadInitialPage(0, true, SortOption.DEFAULT_SORT_SELECTION, emptyList(), emptyList()) ?: return
        _state.update { it.copy(listState = ListLoaded(page = page, pickupInStore = false)) }
        syncAddedItems(page)
        trackBrowseResults()
    }

    /**
     * Reports the ids of the currently loaded items, using the trimmed category id.
     */
    private fun trackCategoryResults() {
        val page = (state.value.listState as? ListLoaded)?.page
        // Each entry maps to its own id, and ids that are null drop out while the size still
        // counts them. For example, a list with a product "a", a null entry and a video "v"
        // reports size 3 with ids ["a", "v"].
        val itemIds = page?.productList?.mapNotNull { item ->
            when (item) {
                is ProductItem -> item.id
                is ContentItem -> when (item) {
                    is FeaturedProductContent -> item.productId
                    is VideoContent -> item.videoId
                    is LargeBlockContent -> item.largeData?.contentId
                }
                null -> null
            }?.toString()
        }?.toTypedArray()
        // When no page is loaded, this still sends an event, with a count of 0 and an empty id
        // array.
        constructorTracker.trackBrowseResultsLoaded(
            categoryId.trim(),
            page?.productList?.size ?: 0,
            itemIds ?: emptyArray()
        )
    }

    /**
     * Keeps only the filter values whose ids are selected; filters left without values are dropped.
     */
    private fun createBrands(selectedIds: List<String>, filters: List<SearchFilter>) = filters.mapNotNull { sections ->
        val values = sections.values.filter { selectedIds.contains(it.id) }
        // With a filter whose values are x and y and selected ids [y], the filter is kept with
        // only y. With no selected ids, every filter is dropped and the result is an empty list.
        if (values.isNotEmpty()) sections.copy(values = values) else null
    }

    /**
     * This passes its arguments straight to the tracker and adds nothing of its own.
     */
    private fun trackBrowseResultClick(filterValue: String, customerId: String, position: Int, resultId: String?) {
        constructorTracker.trackBrowseResultClick(filterValue, customerId, position, resultId)
    }

    private suspend fun loadInitialPage(
        fromIndex: Int,
        fetchClusters: Boolean,
        sortOption: SortOption,
        selectedIds: List<String>,
        filters: List<SearchFilter>
    ): PLPPage? {
        // Both shown callers pass empty lists, so selectedFilters is empty on those paths.
        val selectedFilters = createBrands(selectedIds, filters)
        return try {
            if (isSearch == false) {
                // Both repository calls receive the same arguments; only the choice between them
                // follows isSearch.
                plpRepository.getCategoryItems(categoryId, fromIndex, selectedFilters, sortOption, fetchClusters)
            } else {
                plpRepository.loadFilteredProducts(categoryId, fromIndex, selectedFilters, sortOption, fetchClusters)
            }
        } catch (e: CancellationException) {
            // Rethrowing keeps a cancellation from reload() from being shown as a load error, and
            // it lets the cancelled coroutine stop.
            throw e
        } catch (e: Throwable) {
            // A page that can't be loaded (the search service's ApiError) shows the list's error, which reload retries.
            _state.update { it.copy(listState = ListError(null, false)) }
            // A null result tells the caller that the error state is already published.
            null
        }
    }

    /**
     * Merges the loaded products with the live basket content: products in the basket get their
     * quantity and maximum quantity, the others lose their stored entry.
     */
    private fun syncAddedItems(nextPageResponse: PLPPage) {
        // This reads the basket's current value rather than the emission that triggered the sync.
        // A null basket becomes an empty map, so every product has its errorItems entry removed.
        val cart = basketRepository.basketFlow.value
        // If two basket items share a productId, associateBy keeps the last one.
        val liveDataInventory = cart?.basketItems?.associateBy(BasketItem::productId) ?: emptyMap()
        nextPageResponse.productList.filterIsInstance<ProductItem>()
            .forEach { product ->
                if (liveDataInventory[product.id] == null) {
                    removeErrorMessage(product.id)
                } else {
                    val inventory = liveDataInventory[product.id]
                    if (inventory != null) {
                        val maxQuantity = inventory.maxAvailableToAdd
                        val currentQuantity = inventory.quantity
                        // Gift cards that are in the basket are left alone: they get no errorItems
                        // update and no quantity fields. Each other product triggers its own state
                        // update through addToCart.
                        if (!product.isGiftCard) {
                            addToCart(
                                product.id,
                                inventory.id,
                                currentQuantity,
                                maxQuantity,
                                Origin.ADDED
                            )
                            // The quantities are written directly onto the product object held in
                            // the loaded page, so the page carries basket quantities without being
                            // copied.
                            product.quantity = currentQuantity
                            product.maxQuantity = maxQuantity
                        }
                    }
                }
            }
    }

    private suspend fun priceRangeLabel(): String {
        // prices is a flow, and first() suspends until it emits.
        val prices = priceRangeProvider.prices()
        // Throws NoSuchElementException if the provider emits no list or an empty one, which the
        // caller in init catches. The outer first() takes only the first emission.
        val lowest = prices.first().first()
        // The label uses the first and last elements as given, so it reads low to high only if the
        // list is in ascending order. An emission of [5, 9, 20] gives "$5.00 - $20.00".
        val highest = prices.first().last()
        return "\$$lowest.00 - \$$highest.00"
    }

    private fun trackCartChange(basketItem: BasketItem?, oldQuantity: Int, newQuantity: Int) {
        val listState = _state.value.listState
        // The method returns silently when no page is loaded, when basketItem is null, or when the
        // product is not on the loaded page.
        if (listState is ListLoaded && basketItem != null) {
            val product = listState.page.productList
                .filterIsInstance<ProductItem>()
                .firstOrNull { it.id == basketItem.productId } ?: return
            // Going from 0 to 1 gives "Add to Bag" with cart_add and a quantity of 1. Going from 3
            // to 2 gives "-" with cart_remove and a quantity of 1. Equal quantities also give "-"
            // and cart_remove, with a quantity of 0.
            val ctaButton = if (newQuantity > oldQuantity) {
                if (oldQuantity == 0) "Add to Bag" else "+"
            } else {
                "-"
            }
            val eventName = if (newQuantity > oldQuantity) "cart_add" else "cart_remove"
            val quantity = abs(newQuantity - oldQuantity)
            val originPrice = product.price
            // The sale price is reported when it is present; otherwise the original price is used.
            val price = product.salePrice ?: originPrice
            val bopisIndicator = if (listState.pickupInStore) "y" else "n"
            val params = buildMap<String, Any> {
                put("CTA_Button", ctaButton)
                product.socialProofingMessage?.let { put("social_proofing_message", it) }
                put("product_id", JsonPrimitive(product.id))
                put("product_quantity", JsonPrimitive(quantity))
                put("product_origin_price", JsonPrimitive(originPrice))
                put("product_price", JsonPrimitive(price))
                put("bopis_indicator", JsonPrimitive(bopisIndicator))
                put("scentscription_indicator", JsonPrimitive("n"))
                put("product_name", JsonPrimitive(product.name))
                put("product_category", JsonPrimitive(product.category))
                val basket = basketRepository.basketFlow.value
                // The cart totals are added only when a basket value exists at the time of
                // tracking.
                if (basket != null) {
                    put("cart_total_price", basket.totalPrice)
                    put("cart_total_items", basket.totalItems)
                }
            }
            trackEvent(eventName, params)
        }
    }

    private fun updateQuery(query: ListQuery) {
        // The query is attached to a loaded or error state. A loading state has no query field, so
        // it is left as it is.
        when (val listState = _state.value.listState) {
            is ListLoaded -> _state.update { it.copy(listState = listState.copy(query = query)) }
            is ListError -> _state.update { it.copy(listState = listState.copy(query = query)) }
            // re-publishes the current state unchanged
            ListLoading -> _state.update { it }
        }
    }

    /**
     * Reports the ids of the currently loaded items, using the category id as given.
     */
    private fun trackBrowseResults() {
        val page = (state.value.listState as? ListLoaded)?.page
        if (page != null) {
            val productList = page.productList
            val itemIds = productList.mapNotNull { item ->
                when (item) {
                    is ProductItem -> item.id
                    is ContentItem -> when (item) {
                        is FeaturedProductContent -> item.productId
                        is VideoContent -> item.videoId
                        is LargeBlockContent -> item.largeData?.contentId
                    }
                    null -> null
                }?.toString()
            }.toTypedArray()
            constructorTracker.trackBrowseResultsLoaded(categoryId, productList.size, itemIds)
        }
    }

    /**
     * Starting a reload from a loaded state keeps the old page on screen until the new one
     * replaces it. Only an error state is marked as retrying.
     */
    fun reload() {
        val listState = _state.value.listState
        if (listState is ListError) {
            _state.update { it.copy(listState = listState.copy(isRetrying = true)) }
        }
        // Each call cancels any earlier load and starts a new one, so only the latest load sets
        // the state.
        loadJob?.cancel()
        if (isSearch == false) {
            loadJob = scope.launch { loadCategoryTracking() }
        } else {
            loadJob = scope.launch { loadListingData() }
        }
    }

    private fun removeErrorMessage(productId: String) {
        // The map is copied before the removal so that the published state receives a new map.
        // Removing an id that is not present still publishes an update.
        val errorEventProducts = HashMap(state.value.errorItems)
        errorEventProducts.remove(productId)
        _state.update { it.copy(errorItems = errorEventProducts) }
    }

    private fun trackAssetClick(contentTypeUid: String, contentTitle: String?, ctaButton: String?) {
        val params = buildMap<String, Any> {
            // A null argument is sent as the literal text "null".
            put("CTA_Button", ctaButton ?: "null")
            put("content_title", contentTitle ?: "null")
            put("content_type_uid", contentTypeUid)
        }
        trackEvent("asset_click", params)
    }

    /** The list's sign-in prompt (its screen's call, app.compose.ActionThunk kind 26, with PLP): the root's sign-in for [origin]. */
    fun open(origin: auth.Origin) = showAuthGate(origin)

    fun showMessage(type: SnackBarType?, message: String) {
        // Every message is passed with the first flag set to true, together with the given type
        // and text.
        componentContext.showSnackBar(SnackBarStateData(true, type, message))
    }

    private fun addToCart(productId: String, itemId: String?, quantity: Int, maxQuantity: Int, origin: Origin) {
        // This does not change the basket. It records a CartItem under productId in errorItems,
        // replacing any earlier entry, and a null itemId is stored as an empty string.
        val cartItem = CartItem(productId, itemId ?: "", quantity, maxQuantity, origin)
        _state.update { it.copy(errorItems = it.errorItems + (productId to cartItem)) }
    }
}
