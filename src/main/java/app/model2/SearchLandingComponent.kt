/*
 * Holds the state of the search landing screen and runs autocomplete searches as the query
 * changes. On creation it adds a back-stack callback and loads zero-state suggestions once. It
 * also starts collecting query changes, and each settled query goes through runSearchQuery, which
 * writes up to three results as trending. suggestionsState and resultsState are one object, so
 * both coroutines update the same SearchState. Submitting, closing and the navigation overrides
 * only pass calls on to the constructor's callbacks or to componentContext.
 */
package app.model2

import app.basket.model.GiftCardDetails
import app.component.base.ScreenTracker
import app.component2.ComponentContext
import app.constructor.ConstructorTracker
import app.content.model.ContentModuleLink
import auth.Origin
import app.plp.PlpRepository
import app.support.updateState
import app.snackbar.SnackBarStateData
import app.util.AnalyticsTracker
import app.util.EventDeserializer
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.launch
import shop.BagCheckAction
import shop.DeliveryOptionsScreen
import shop.LinkOptions
import shop.ShopActionHandler
import shop.ShopCallbacks
import kotlin.time.Duration.Companion.milliseconds

/**
 * searchKey seeds the first SearchState. Calls to the nullable callbacks do nothing when they are
 * null.
 */
public class SearchLandingComponent(
    private val searchKey: String,
    analyticScreenName: String,
    analyticScreenType: String,
    private val componentContext: ComponentContext,
    public val searchState: ShopCallbacks?,
    private val navigator: ShopActionHandler?,
    private val analytics: BagCheckAction?,
) :
    ScreenTracker(componentContext, "search landing", "search"),
    ComponentContext by componentContext {

    /**
     * Resolved from the session registry on the first read of userService, not at construction.
     * SYNCHRONIZED makes concurrent first reads from the coroutines in init resolve it only once.
     */
    private val lazyUserService =
        lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            componentContext.sessionConfig.registry
                .resolve<PlpRepository>()
        }
    internal val lazySearchService =
        lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            componentContext.sessionConfig.registry
                .resolve<ConstructorTracker>()
        }
    internal val userService: PlpRepository
        get() = lazyUserService.value

    private var job: Job? = null
    private val scope = AnalyticsTracker.coroutineScope(this)
    /**
     * Starts as "". With no typing, the debounce still emits once and a search runs with an empty
     * query. StateFlow drops a value equal to the current one, so setting the same query twice
     * starts no second search.
     */
    private val queryFlow = MutableStateFlow("")
    public val suggestionsState =
        app.support.StateFlows.mutableValueOf(SearchState(searchKey = searchKey))
    /**
     * This is the same object as suggestionsState, not a copy. Zero-state loading and autocomplete
     * results both update one SearchState, so each update copies the current state and changes
     * only its own fields.
     */
    public val resultsState = suggestionsState

    init {
        val backStack = componentContext.b()
        backStack.addCallback(
            ChannelKeyboard(
                backStack,
                this,
            ),
        )
        // Runs once per component. A null response or null items gives an empty default list, and
        // isDefaultsLoading is cleared either way.
        scope.launch {
            val suggestions =
                userService
                    .loadZeroStateSuggestions()
                    ?.items
                    .orEmpty()
            updateState(
                suggestionsState,
            ) {
                it.copy(
                    defaultSuggestions = suggestions,
                    isDefaultsLoading = false,
                )
            }
        }
        scope.launch {
            // Clears trending and sets both loading flags before each request, so the previous
            // query's trending is not shown while the new one loads.
            val beforeSearch: () -> Unit = {
                updateState(resultsState) {
                    it.copy(
                        trending = listOf(),
                        isTrendingLoading = true,
                        isLoading = true,
                    )
                }
            }
            // Each debounced query change triggers a new autocomplete search.
            queryFlow
                .debounce(DEBOUNCE_MILLIS)
                .collect {
                    // Reads the flow's current value rather than the collected one. If the query
                    // changed while the previous search was suspended, the latest query is the one
                    // searched.
                    val query = queryFlow.value
                    runSearchQuery(
                        beforeSearch = beforeSearch,
                        component = this@SearchLandingComponent,
                        query = query,
                        onResult = { searchResult ->
                            updateState(resultsState) {
                                // Keeps at most pageSize items. For example, 8 autocomplete items
                                // become the first 3, and a null result becomes an empty list.
                                val trending =
                                    searchResult
                                        ?.items
                                        ?.take(pageSize)
                                        .orEmpty()
                                // finalResult is reset and suggestions are kept as they were. Only
                                // trending and the loading flags change here.
                                it.copy(
                                    isLoading = false,
                                    isTrendingLoading = false,
                                    finalResult = null,
                                    trending = trending,
                                    suggestions = it.suggestions,
                                )
                            }
                        },
                    )
                }
        }
    }

    private val pageSize = 3

    /** The query as the search field gives it, typed or picked; the autocomplete search runs on it (see init). */
    public fun onSearchKeyChanged(query: String) {
        // Only sets the flow. The search starts once the debounce in init lets the value through.
        queryFlow.value = query
    }

    /** The query as submitted (typed, or a suggestion picked): the stack's search callback opens its results. */
    public fun submitSearch(query: String) {
        // Does nothing when searchState is null, and no state in this component changes.
        searchState?.invoke(query)
    }

    /** The page's close (the screen's close button): the stack's close callback takes the page off. */
    public fun close() {
        // Only invokes analytics, and does nothing when it is null.
        analytics?.invoke()
    }

    /**
     * Each override from here on passes its arguments unchanged to componentContext and returns
     * that call's result.
     */
    public override fun setBannerVisible(isLoading: Boolean) {
        return componentContext.setBannerVisible(isLoading)
    }

    public override fun openPage(
        id: String,
        bestOffer: LinkOptions?,
    ): Unit = componentContext.openPage(id, bestOffer)

    public override fun navigate(destination: EventDeserializer) {
        return componentContext.navigate(destination)
    }

    public override fun openProduct(
        productId: String,
        favorite: Boolean,
    ) {
        return componentContext.openProduct(productId, favorite)
    }

    public override fun openLink(link: String) {
        return componentContext.openLink(link)
    }

    public override fun resetDeepLinks() {
        return componentContext.resetDeepLinks()
    }

    public override fun selectStore(
        origin: DeliveryOptionsScreen,
        storeId: String,
    ) {
        return componentContext.selectStore(origin, storeId)
    }

    public override fun showSnackBar(snackBarStateData: SnackBarStateData) {
        return componentContext.showSnackBar(snackBarStateData)
    }

    public override fun cancelPending() {
        return componentContext.cancelPending()
    }

    public override fun selectStoreThen(
        productId: String?,
        origin: DeliveryOptionsScreen,
        runOnStoreSelected: () -> Unit,
    ) {
        return componentContext.selectStoreThen(productId, origin, runOnStoreSelected)
    }

    public override fun handleDeepLink(link: ContentModuleLink) {
        return componentContext.handleDeepLink(link)
    }

    public override fun verifyEmail(
        email: String,
        successHandler: () -> Unit,
    ) {
        return componentContext.verifyEmail(email, successHandler)
    }

    public override fun openProductInShop(
        productId: String,
        bestOffer: LinkOptions?,
        source: String?,
    ) {
        return componentContext.openProductInShop(productId, bestOffer, source)
    }

    public override fun openPointsHistory(pointsHistoryLink: String) {
        return componentContext.openPointsHistory(pointsHistoryLink)
    }

    public override fun openAddress(addressLink: String) {
        return componentContext.openAddress(addressLink)
    }

    public override fun openScreen(screenType: String) {
        return componentContext.openScreen(screenType)
    }

    public override fun showAuthGate(origin: Origin) {
        return componentContext.showAuthGate(origin)
    }

    public override fun openCategories() {
        return componentContext.openCategories()
    }

    public override fun addGiftCard(giftCard: GiftCardDetails) {
        return componentContext.addGiftCard(giftCard)
    }

    public companion object {
        /**
         * How long the query must hold still before a search starts. If a, ab and abc are typed
         * within 5 ms of each other, only abc is searched.
         */
        private val DEBOUNCE_MILLIS = 5.milliseconds
        private const val DEFAULT_KIND = 0
    }
}
