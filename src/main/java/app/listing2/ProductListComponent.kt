/*
 * Drives a product listing screen. It keeps one header state flow, picks a header style from the
 * category title, loads the first page at construction, appends further pages on demand, and
 * builds a fixed set of filter categories. Every page load goes through ProductListLoader, whose
 * start, success and failure callbacks are the only writers of headerState in this class, and
 * loadJob holds the load in flight. loadNextPage does nothing until the first page has succeeded,
 * since it can only extend an InitialLoadSucceeded2 state. Destroying the component's lifecycle
 * cancels the pending load.
 */
package app.listing2

import app.component2.ComponentContext
import app.listing.ComponentDelegate
import app.session3.AuthSessionStore
import app.support.StateFlows
import app.support.updateState
import app.util.AnalyticsTracker
import com.arkivanov.decompose.childContext
import com.arkivanov.essenty.lifecycle.doOnDestroy
import com.lansano.otpublishers.headless.Internal.Helper.c_2
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.koin.core.component.get
import shop.filters.FilterCategory
import shop.filters.FilterSubCategory

/**
 * loadingState is what ProductListLoader reads through this component for every page it loads.
 */
class ProductListComponent(
    componentContext: ComponentContext,
    categoryTitle: String,
    subtitle: String,
    stateOwner: () -> Unit,
    private val onBack: () -> Unit,
    onDismiss: () -> Unit,
    val loadingState: c_2,
    private val categoryItemList: List<Any?>,
    private val productList: List<Any?>,
    private val onRefresh: (ProductSearchItem2) -> Unit
) : ComponentContext by componentContext {

    private val stateOwnerFn = stateOwner

    /**
     * Resolved from the dependency container on first access, which happens right away while
     * headerState is built, so AuthSessionStore must be registered before this component is
     * created.
     */
    private val lazyHeader: Lazy<AuthSessionStore> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        get<AuthSessionStore>()
    }

    /**
     * Starts in LoadingUiState with no reload running; currentLocation is the selected store's
     * name, or null when no store is selected.
     */
    @JvmField internal val headerState = StateFlows.mutableValue(
        CategoryState(
            uiState = LoadingUiState,
            isReloading = false,
            categoryTitle = categoryTitle,
            currentLocation = lazyHeader.value.userStoreSelection?.storeName
        )
    )

    /**
     * Decompose requires this child context key to stay unique among the children of this
     * component.
     */
    private val sortFilterComponent = ComponentDelegate(
        childContext(
            "Sorting Filter Component",
            null
        )
    )

    /**
     * Same object as headerState; loadNextPage reads isReloading through this name and the rest
     * through headerState.
     */
    val headerStateFlow = headerState

    /**
     * Header layout picked from the category title.
     */
    private val headerConfigState = StateFlows.mutableValue(
        when {
            // Branches are tested in order and the first matching substring wins, e.g. a title
            // "Top Fragrances Now Trending" hits the "Now Trending" branch and gets the gradient
            // lower-right layout rather than the image background.
            categoryTitle.contains("Seasonal Collections") -> {
                SpecialtyPlpHeaderData(
                    plpHeaderType = HeaderType.FULL_BLEED,
                    plpHeaderTitle = categoryTitle,
                    plpHeaderTitleColor = "#FFFFFF",
                    plpHeaderDescription = null,
                    plpHeaderBackgroundType = BackgroundType.IMAGE,
                    plpHeaderBackgroundImage = "plp_header_background",
                    plpHeaderBackgroundColor = "#002D04",
                    plpHeaderAsset = null
                )
            }
            categoryTitle.contains("New Product Releases") -> {
                SpecialtyPlpHeaderData(
                    plpHeaderType = HeaderType.UPPER_RIGHT_ASSET,
                    plpHeaderTitle = categoryTitle,
                    plpHeaderTitleColor = "#000000",
                    plpHeaderDescription = null,
                    plpHeaderBackgroundType = BackgroundType.SOLID_COLOR,
                    plpHeaderBackgroundImage = null,
                    plpHeaderBackgroundColor = "#FFE5CE",
                    plpHeaderAsset = "plp_header_upper_asset"
                )
            }
            categoryTitle.contains("Now Trending") -> {
                SpecialtyPlpHeaderData(
                    plpHeaderType = HeaderType.LOWER_RIGHT_ASSET,
                    plpHeaderTitle = categoryTitle,
                    plpHeaderTitleColor = "#000000",
                    plpHeaderDescription = "Limit 24 · Use code SPARKLE",
                    plpHeaderBackgroundType = BackgroundType.GRADIENT_COLOR,
                    plpHeaderBackgroundImage = null,
                    plpHeaderBackgroundColor = "#FFDBF2",
                    plpHeaderAsset = "plp_body_wash_asset"
                )
            }
            categoryTitle.contains("Top Fragrances") -> {
                SpecialtyPlpHeaderData(
                    plpHeaderType = HeaderType.LOWER_RIGHT_ASSET,
                    plpHeaderTitle = categoryTitle,
                    plpHeaderTitleColor = "#FFFFFF",
                    plpHeaderDescription = "Limit 24 · Use code SPARKLE",
                    plpHeaderBackgroundType = BackgroundType.IMAGE,
                    plpHeaderBackgroundImage = "plp_header_background",
                    plpHeaderBackgroundColor = null,
                    plpHeaderAsset = "plp_candle_asset"
                )
            }
            else -> {
                // Any title matching none of the four phrases gets exactly the values of the New
                // Product Releases branch.
                SpecialtyPlpHeaderData(
                    plpHeaderType = HeaderType.UPPER_RIGHT_ASSET,
                    plpHeaderTitle = categoryTitle,
                    plpHeaderTitleColor = "#000000",
                    plpHeaderDescription = null,
                    plpHeaderBackgroundType = BackgroundType.SOLID_COLOR,
                    plpHeaderBackgroundImage = null,
                    plpHeaderBackgroundColor = "#FFE5CE",
                    plpHeaderAsset = "plp_header_upper_asset"
                )
            }
        }
    )

    private val scope = AnalyticsTracker.coroutineScope(this)

    /**
     * Filled once at the end of init with six categories.
     */
    private var filterOptions: List<FilterCategory> = emptyList()

    /**
     * The page load currently running, if any; each new load cancels the previous one before
     * replacing it.
     */
    private var loadJob: Job? = null

    fun loadNextPage() {
        // Skips while a load is running, so repeated triggers can't request the same page twice.
        if (headerStateFlow.value.isReloading) return
        // While still loading, or after a failed first load, uiState is not InitialLoadSucceeded2
        // and paging is skipped.
        val tState = headerState.value.uiState as? InitialLoadSucceeded2 ?: return
        if (tState.isLastPage) return

        // After the first page (currentPage 0) this requests page 1.
        val nextPage = tState.currentPage + 1

        val onStart: () -> Unit = {
            headerState.updateState { it.copy(isReloading = true) }
        }
        val onSuccess: (List<Any?>) -> Unit = { products ->
            headerState.updateState {
                // Built from tState as captured when loadNextPage was called, not from the state
                // at completion. Only an empty page sets isLastPage, so a final short page of,
                // say, 3 items still allows one more request, which then returns nothing and ends
                // paging.
                it.copy(
                    uiState = tState.copy(
                        items = tState.items + products,
                        currentPage = nextPage,
                        isLastPage = products.isEmpty()
                    ),
                    isReloading = false
                )
            }
        }
        // currentPage is not advanced, so the next call retries the same page.
        val onFailure: () -> Unit = {
            headerState.updateState { it.copy(isReloading = false) }
        }
        loadJob?.cancel()
        loadJob = scope.launch {
            ProductListLoader(onStart, this@ProductListComponent, nextPage, onSuccess, onFailure).invoke()
        }
    }

    init {
        loadJob?.cancel()
        loadJob = scope.launch {
            // The first load asks for page 0; on failure only isReloading is cleared and uiState
            // stays LoadingUiState, so loadNextPage stays inert.
            ProductListLoader(
                    {
                        headerState.updateState { it.copy(isReloading = true) }
                    },
                    this@ProductListComponent,
                    0,
                    { products ->
                        headerState.updateState {
                            // Page 0 becomes currentPage 0, and an empty first page is already
                            // marked as the last page.
                            it.copy(
                                uiState = InitialLoadSucceeded2(products, 0, products.isEmpty(), false, false),
                                isReloading = false
                            )
                        }
                    },
                    {
                        headerState.updateState { it.copy(isReloading = false) }
                    }
            ).invoke()
        }

        // Sort is the only single-choice category; all others set multiSelect true. In every
        // category the id equals the name, and each value is built from a repeated label with a
        // third argument of false.
        val displaySort = FilterCategory(
            id = "Sort",
            name = "Sort",
            multiSelect = false,
            values = arrayListOf(
                FilterSubCategory("Relevance", "Relevance", false),
                FilterSubCategory("New arrivals", "New arrivals", false),
                FilterSubCategory("Best sellers", "Best sellers", false)
            )
        )

        val displayProductType = FilterCategory(
            id = "Product Type",
            name = "Product Type",
            multiSelect = true,
            values = arrayListOf(
                FilterSubCategory("Bar Soap", "Bar Soap", false),
                FilterSubCategory("Body Wash & Shower Gel", "Body Wash & Shower Gel", false),
                FilterSubCategory("Face Cleanser", "Face Cleanser", false),
                FilterSubCategory("Moisturizing Body Wash", "Moisturizing Body Wash", false)
            )
        )

        val displayFragranceName = FilterCategory(
            id = "Fragrance name",
            name = "Fragrance name",
            multiSelect = true,
            values = arrayListOf(
                FilterSubCategory("A Thousand Wishes", "A Thousand Wishes", false),
                FilterSubCategory("After Dark", "After Dark", false),
                FilterSubCategory("Alpine Path", "Alpine Path", false),
                FilterSubCategory("Bahamas Passionfruit", "Bahamas Passionfruit", false),
                FilterSubCategory("Beautiful Day", "Beautiful Day", false),
                FilterSubCategory("Black Tie", "Black Tie", false),
                FilterSubCategory("Bourbon", "Bourbon", false),
                FilterSubCategory("Bright Christmas Morning", "Bright Christmas Morning", false),
                FilterSubCategory("Brightest Bloom", "Brightest Bloom", false),
                FilterSubCategory("Butterfly", "Butterfly", false),
                FilterSubCategory("Cedarwood Sauna", "Cedarwood Sauna", false),
                FilterSubCategory("Champagne Toast", "Champagne Toast", false)
            )
        )

        val displayFragranceCategory = FilterCategory(
            id = "Fragrance Category",
            name = "Fragrance Category",
            multiSelect = true,
            values = arrayListOf(
                FilterSubCategory("Botanicals & Blooms", "Botanicals & Blooms", false),
                FilterSubCategory("Fresh & Clean", "Fresh & Clean", false),
                FilterSubCategory("Fruity & Bright", "Fruity & Bright", false),
                FilterSubCategory("Treats & Sweets", "Treats & Sweets", false),
                FilterSubCategory("Warm & Woodsy", "Warm & Woodsy", false)
            )
        )

        val displayScentScription = FilterCategory(
            id = "Scent-Scription",
            name = "Scent-Scription",
            multiSelect = true,
            values = arrayListOf(
                FilterSubCategory("Yes", "Yes", false),
                FilterSubCategory("No", "No", false)
            )
        )

        val displaySize = FilterCategory(
            id = "Size",
            name = "Size",
            multiSelect = true,
            values = arrayListOf(
                FilterSubCategory("Normal", "Normal", false),
                FilterSubCategory("Travel", "Travel", false)
            )
        )

        // Categories are stored in this order: sort first, then the five multi-select ones.
        filterOptions = listOf(
            displaySort,
            displayProductType,
            displayFragranceName,
            displayFragranceCategory,
            displayScentScription,
            displaySize
        )
        // Cancels the load still running at destroy time, so its callbacks don't write headerState
        // afterwards.
        lifecycle.doOnDestroy {
            loadJob?.cancel()
        }
    }
}
