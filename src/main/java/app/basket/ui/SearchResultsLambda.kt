/*
 * Holds one of two callbacks, chosen by the kind field at construction. Kinds 0 and 1 handle a
 * month picked for a bag subscription item. Kind 2 builds the search results list content with
 * Compose. The first constructor always sets kind 2 and stores UI state, a ProductListComponent
 * and String month values. The second takes kind from its caller and stores auth state, a
 * BagViewModel, a subscription order and an item. invoke casts the untyped fields back to the
 * types its branch needs, so each kind works only with the constructor that supplies those types,
 * and every branch returns Unit.
 */
package app.basket.ui

import actions.ListAction
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.MutableState
import app.auth.model.AuthState
import app.auth.model.Authenticated
import bag.BagViewModel
import base.BaseViewModel
import app.checkout2.FunctionDispatcher
import kotlin.reflect.KFunction0
import kotlin.reflect.KFunction1
import kotlin.reflect.KFunction3
import kotlin.reflect.KFunction4
import kotlin.reflect.KFunction5
import app.ui.compose3.CartItemCard
import app.ui.compose3.CartItemUpdater
import lists.ListStateHelpers
import nav.Origin
import shop.ProductListComponent
import shop.ShopActionHandler
import shop.ShopState
import shop.StoreDetails
import app.util.UiState
import subscription.SubscriptionItem
import subscription.SubscriptionOrder

/**
 * Implements Function2 over Any? so it can be passed where an untyped two-argument callback is
 * expected; what p1 and p2 mean depends on kind.
 */
class SearchResultsLambda : Function2<Any?, Any?, Any?> {
    // 0 and 1: month picked for a bag item; 2: search results screen content
    val kind: Int
    /**
     * Typed as Any so one field serves both constructors: UiState for kind 2, AuthState for kinds
     * 0 and 1.
     */
    val source: Any
    /**
     * ProductListComponent for kind 2 and BagViewModel for kinds 0 and 1; invoke casts it back in
     * each branch.
     */
    val viewModel: BaseViewModel
    val categoryId: String
    val categoryName: String
    /**
     * A String for kind 2, where it is one of the retry callback's keys; a SubscriptionOrder for
     * kinds 0 and 1, whose id is sent as the order id.
     */
    val monthSelection: Any
    /**
     * A String for kind 2; a SubscriptionItem for kinds 0 and 1, which supplies the item id, the
     * quantity and the current subscription flag.
     */
    val monthOption: Any
    /**
     * Read as ShopState in kind 2 for the search bar, store pick-up and social proofing flags;
     * kinds 0 and 1 only forward it to SearchFilterHandler.
     */
    val filterState: MutableState<*>
    /**
     * Read as StoreDetails in kind 2 for the store name; kinds 0 and 1 only forward it to
     * SearchFilterHandler.
     */
    val sortState: MutableState<*>

    constructor(
        source: UiState,
        viewModel: ProductListComponent,
        categoryId: String,
        categoryName: String,
        monthSelection: String,
        monthOption: String,
        filterState: MutableState<*>,
        sortState: MutableState<*>,
    ) {
        // Fixed here, so this constructor always yields the screen content variant.
        this.kind = 2
        this.source = source
        this.viewModel = viewModel
        this.categoryId = categoryId
        this.categoryName = categoryName
        this.monthSelection = monthSelection
        this.monthOption = monthOption
        this.filterState = filterState
        this.sortState = sortState
    }

    constructor(
        source: AuthState,
        viewModel: BagViewModel,
        monthSelection: SubscriptionOrder,
        monthOption: SubscriptionItem,
        categoryId: String,
        categoryName: String,
        filterState: MutableState<*>,
        sortState: MutableState<*>,
        kind: Int,
    ) {
        // Taken from the caller; invoke handles 0 and 1 specially and sends any other value to the
        // screen content branch, which casts source to UiState.
        this.kind = kind
        this.source = source
        this.viewModel = viewModel
        this.monthSelection = monthSelection
        this.monthOption = monthOption
        this.categoryId = categoryId
        this.categoryName = categoryName
        this.filterState = filterState
        this.sortState = sortState
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Branches 0 and 1 run the same steps and differ only in the last argument given to
        // SearchFilterHandler.
        when (kind) {
            0 -> {
                // p1 must be the month text and p2 a Boolean passed through to
                // SearchFilterHandler; any other argument type throws ClassCastException.
                val month = p1 as String
                val booleanValue = p2 as Boolean
                // Only an Authenticated state leads to an update; any other auth state opens the
                // bag origin instead and leaves the item unchanged.
                val loggedIn = (source as AuthState) is Authenticated
                val bagViewModel = viewModel as BagViewModel
                if (loggedIn) {
                    val orderId = (monthSelection as SubscriptionOrder).id
                    val item = monthOption as SubscriptionItem
                    // Requests the opposite of the item's current flag, e.g. an item with
                    // isActivelySubscribed true is sent false.
                    val toggled = !item.isActivelySubscribed
                    // The month text is turned into an index by the view model before the update
                    // call uses it.
                    val monthIndex = bagViewModel.parseMonth(month)
                    val handler = SearchFilterHandler(booleanValue, categoryId, categoryName, filterState, sortState, 0)
                    val itemId = item.itemId
                    // The quantity is passed on as stored on the item; only the subscription flag
                    // and the month index come from this call.
                    bagViewModel.updateItemQuantity(orderId, item.quantity, toggled, monthIndex, itemId, handler)
                } else {
                    bagViewModel.openOrigin(Origin.BAG)
                }
                return Unit
            }
            1 -> {
                val month = p1 as String
                val booleanValue = p2 as Boolean
                val loggedIn = (source as AuthState) is Authenticated
                val bagViewModel = viewModel as BagViewModel
                if (loggedIn) {
                    val orderId = (monthSelection as SubscriptionOrder).id
                    val item = monthOption as SubscriptionItem
                    val toggled = !item.isActivelySubscribed
                    val monthIndex = bagViewModel.parseMonth(month)
                    // Same as branch 0, except that 1 is passed as the trailing argument.
                    val handler = SearchFilterHandler(booleanValue, categoryId, categoryName, filterState, sortState, 1)
                    val itemId = item.itemId
                    bagViewModel.updateItemQuantity(orderId, item.quantity, toggled, monthIndex, itemId, handler)
                } else {
                    bagViewModel.openOrigin(Origin.BAG)
                }
                return Unit
            }
            else -> {
                val composer = p1 as Composer
                // p2 is read as a bit field. When its low two bits equal 2 and impl.H() also
                // returns true, only impl.Y() runs and nothing below is built; for example, p2 = 6
                // gives 6 and 3 = 2. Values such as 1 or 3 always build the content.
                if (((p2 as Number).toInt() and 3) == 2 && (composer as ComposerImpl).H()) {
                    composer.Y()
                } else {
                    val uiState = source as UiState
                    // rememberListState gets uiState wrapped in a one-element array, along with
                    // the composer; its value is read below as the LazyListState handed to the
                    // list.
                    val list = ListStateHelpers.rememberListState(arrayOf<Any?>(uiState), composer)
                    val impl = composer as ComposerImpl
                    // Each block from here to impl.s(false) follows one pattern. If impl.j(vm) is
                    // true or impl.S() returns Composer.Empty, a new reference is made and passed
                    // to impl.p0; otherwise the value from impl.S() is reused. So a new reference
                    // is made only on the first run or when j reports true for vm.
                    impl.e0(632211017)
                    val vm = viewModel as ProductListComponent
                    val clearChanged = impl.j(vm)
                    var clearClickRef = impl.S()
                    val empty = Composer.Empty
                    if (clearChanged || clearClickRef === empty) {
                        clearClickRef = vm::clearClickAction
                        impl.p0(clearClickRef)
                    }
                    val onClearClick = clearClickRef as KFunction0<Unit>
                    impl.s(false)
                    val content = uiState as ShopActionHandler
                    // Read from filterState on every run and passed on as the search bar flag,
                    // held here in a value named last.
                    val last: Boolean = (filterState.value as ShopState).shouldShowSearchBar
                    val actionsList: LazyListState = list.value as LazyListState

                    impl.e0(632224078)
                    val pickUpChanged = impl.j(vm)
                    var pickUpRef = impl.S()
                    if (pickUpChanged || pickUpRef === empty) {
                        pickUpRef = vm::onPickUpInStoreToggle
                        impl.p0(pickUpRef)
                    }
                    val onPickUpInStoreToggle = pickUpRef as KFunction1<Any?, Unit>
                    impl.s(false)

                    impl.e0(632228908)
                    val sortChanged = impl.j(vm)
                    var sortRef = impl.S()
                    if (sortChanged || sortRef === empty) {
                        sortRef = vm::onSelectASortOption
                        impl.p0(sortRef)
                    }
                    val onSelectASortOption = sortRef as KFunction1<Any?, Unit>
                    impl.s(false)

                    impl.e0(632231182)
                    val filterChanged = impl.j(vm)
                    var filterRef = impl.S()
                    if (filterChanged || filterRef === empty) {
                        filterRef = vm::onSelectAFilterOption
                        impl.p0(filterRef)
                    }
                    val onSelectAFilterOption = filterRef as KFunction1<Any?, Unit>
                    impl.s(false)

                    impl.e0(632238168)
                    val clearAllChanged = impl.j(vm)
                    var clearAllRef = impl.S()
                    if (clearAllChanged || clearAllRef === empty) {
                        clearAllRef = vm::clearSortAndAllFilterSelections
                        impl.p0(clearAllRef)
                    }
                    val clearAllFilterSelections = clearAllRef as KFunction0<Unit>
                    impl.s(false)

                    impl.e0(632240710)
                    val backChanged = impl.j(vm)
                    var backRef = impl.S()
                    if (backChanged || backRef === empty) {
                        backRef = vm::onBackPressed
                        impl.p0(backRef)
                    }
                    val onBackPressed = backRef as KFunction0<Unit>
                    impl.s(false)

                    impl.e0(632242696)
                    val searchChanged = impl.j(vm)
                    var searchRef = impl.S()
                    if (searchChanged || searchRef === empty) {
                        searchRef = vm::onSearchClicked
                        impl.p0(searchRef)
                    }
                    val onSearchClicked = searchRef as KFunction0<Unit>
                    impl.s(false)

                    impl.e0(632244905)
                    val subPlpChanged = impl.j(vm)
                    var subPlpRef = impl.S()
                    if (subPlpChanged || subPlpRef === empty) {
                        subPlpRef = vm::navigateToSubPLP
                        impl.p0(subPlpRef)
                    }
                    val onSelectACategory = subPlpRef as KFunction1<Any?, Unit>
                    impl.s(false)

                    impl.e0(632247047)
                    val productChanged = impl.j(vm)
                    var productRef = impl.S()
                    if (productChanged || productRef === empty) {
                        productRef = vm::onProductClick
                        impl.p0(productRef)
                    }
                    val onSelectAProductTile = productRef as KFunction3<Any?, Any?, Any?, Unit>
                    impl.s(false)

                    impl.e0(632249134)
                    val storeLocatorChanged = impl.j(vm)
                    var storeLocatorRef = impl.S()
                    if (storeLocatorChanged || storeLocatorRef === empty) {
                        // Unlike the other blocks, this stores a typed lambda reference, which is
                        // cast back to Function0 below rather than KFunction0.
                        val storeLocatorAction: () -> Unit = vm::onStoreLocatorClicked
                        impl.p0(storeLocatorAction)
                        storeLocatorRef = storeLocatorAction
                    }
                    val onStoreLocatorClicked = storeLocatorRef as Function0<Unit>
                    impl.s(false)

                    impl.e0(632251663)
                    val trendingChanged = impl.j(vm)
                    var trendingRef = impl.S()
                    if (trendingChanged || trendingRef === empty) {
                        trendingRef = vm::onTrendingSearchTapped
                        impl.p0(trendingRef)
                    }
                    val trendingPhraseRoot = trendingRef as KFunction1<Any?, Unit>
                    impl.s(false)

                    impl.e0(632253959)
                    val nextPageChanged = impl.j(vm)
                    var nextPageRef = impl.S()
                    if (nextPageChanged || nextPageRef === empty) {
                        nextPageRef = vm::onLoadNextPage
                        impl.p0(nextPageRef)
                    }
                    val onLoadNextPageTriggered = nextPageRef as KFunction0<Unit>
                    impl.s(false)

                    // Only the store name from StoreDetails is passed on, not the whole object.
                    val storeDetails = (sortState.value as StoreDetails).storeName

                    impl.e0(632260380)
                    val standardChanged = impl.j(vm)
                    var standardRef = impl.S()
                    if (standardChanged || standardRef === empty) {
                        standardRef = vm::onStandardCardTypePrimaryCTAClicked
                        impl.p0(standardRef)
                    }
                    val onStandardCardTypePrimaryCTAClicked = standardRef as KFunction4<Any?, Any?, Any?, Any?, Unit>
                    impl.s(false)

                    impl.e0(632263545)
                    val largeChanged = impl.j(vm)
                    var largeRef = impl.S()
                    if (largeChanged || largeRef === empty) {
                        largeRef = vm::onLargeCardTypePrimaryCTAClicked
                        impl.p0(largeRef)
                    }
                    val onLargeCardTypePrimaryCTAClicked = largeRef as KFunction4<Any?, Any?, Any?, Any?, Unit>
                    impl.s(false)

                    impl.e0(632266448)
                    val featureChanged = impl.j(vm)
                    var featureRef = impl.S()
                    if (featureChanged || featureRef === empty) {
                        featureRef = vm::onFeaturePLPCardClicked
                        impl.p0(featureRef)
                    }
                    val onFeatureCardClick = featureRef as KFunction5<Any?, Any?, Any?, Any?, Any?, Unit>
                    impl.s(false)

                    // Login status here comes from the view model's auth provider, not from
                    // source, which in this branch holds UiState.
                    val isLoggedIn = vm.authStateProvider.currentState() is Authenticated
                    val shopState = filterState.value as ShopState
                    // The value named subscriberId holds the ShopState isStorePickUpEnabled flag.
                    val subscriberId = (filterState.value as ShopState).isStorePickUpEnabled
                    val isSocialProofingEnabled = (filterState.value as ShopState).isSocialProofingEnabled

                    impl.e0(632271654)
                    // Kotlin's or on Booleans does not short-circuit, so all four checks run every
                    // time. The adapter is rebuilt if any one of them is true; a new categoryId
                    // alone is enough.
                    val tileChanged = impl.j(vm) or impl.h(categoryId) or impl.h(categoryName) or impl.j(uiState)
                    var tileRenderedRef = impl.S()
                    if (tileChanged || tileRenderedRef === empty) {
                        val tileRendered = InternalLinkPageAdapter2(vm, categoryId, categoryName, uiState, 1)
                        impl.p0(tileRendered)
                        tileRenderedRef = tileRendered
                    }
                    val onPlpTileRendered = tileRenderedRef as Function2<Any?, Any?, Unit>
                    impl.s(false)

                    impl.e0(632324136)
                    val loadChanged = impl.j(vm)
                    var loadRef = impl.S()
                    if (loadChanged || loadRef === empty) {
                        // ListAction receives vm and the fixed number 26; only vm is checked when
                        // deciding whether to rebuild it.
                        loadRef = ListAction(vm, 26)
                        impl.p0(loadRef)
                    }
                    val onLoadRequest = loadRef as Function0<Unit>
                    impl.s(false)

                    impl.e0(632299168)
                    // Keyed on both category strings, both month strings and vm. The String casts
                    // need the field types that the first constructor sets.
                    val invalidate = impl.h(categoryId) or impl.h(categoryName) or
                        impl.h(monthSelection as String) or impl.h(monthOption as String) or impl.j(vm)
                    var retryRef = impl.S()
                    if (invalidate || retryRef === empty) {
                        retryRef = CartItemUpdater(
                            categoryId,
                            categoryName,
                            monthSelection as String,
                            monthOption as String,
                            vm,
                        )
                        impl.p0(retryRef)
                    }
                    val inRetryState = retryRef as Function3<Any?, Any?, Any?, Unit>
                    impl.s(false)

                    impl.e0(632328421)
                    val pricesChanged = impl.j(vm)
                    var pricesRef = impl.S()
                    if (pricesChanged || pricesRef === empty) {
                        // FunctionDispatcher receives vm and the fixed number 3 and is rebuilt
                        // only when j reports true for vm.
                        pricesRef = FunctionDispatcher(vm, 3)
                        impl.p0(pricesRef)
                    }
                    val onRequestProductPrices = pricesRef as Function3<Any?, Any?, Any?, Unit>
                    impl.s(false)

                    // The list data comes from uiState read as ShopActionHandler. It is combined
                    // with the flags, states and callbacks built above, in the order ListContent
                    // takes them, with impl as the composer and four trailing zeros as the last
                    // arguments.
                    CartItemCard.ListContent(
                        content.pageTitle,
                        onClearClick,
                        content.categories,
                        last,
                        content.suggestedPhrases,
                        content.sortOptions,
                        actionsList,
                        onPickUpInStoreToggle,
                        content.trendingPhrases,
                        content.filterOptions,
                        content.childCategories,
                        onSelectASortOption,
                        onSelectAFilterOption,
                        clearAllFilterSelections,
                        onBackPressed,
                        onSearchClicked,
                        onSelectACategory,
                        onSelectAProductTile,
                        trendingPhraseRoot,
                        onStoreLocatorClicked,
                        onLoadNextPageTriggered,
                        content.products,
                        storeDetails,
                        onLargeCardTypePrimaryCTAClicked,
                        onStandardCardTypePrimaryCTAClicked,
                        onFeatureCardClick,
                        isLoggedIn,
                        onPlpTileRendered,
                        shopState,
                        onLoadRequest,
                        subscriberId,
                        isSocialProofingEnabled,
                        inRetryState,
                        onRequestProductPrices,
                        content.contentCards,
                        impl,
                        0,
                        0,
                        0,
                        0
                    )
                }
                // Both the skipped path and the built path reach this return.
                return Unit
            }
        }
    }
}
