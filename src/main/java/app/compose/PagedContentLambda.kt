/*
 * Renders a single item of a lazy list, lazy grid or pager. The item index arrives as the second
 * call argument, and `variant` decides how `keys` and `captured1` are cast and which composable
 * draws the item. Variant 0 shows a wishlist product card that can swap to an undo bar. Variants 1
 * to 4 show, in turn, a store search result row, a review section, a landing page and a carousel
 * entry. Any other value shows a product tile. A wrong pairing of variant and captured values
 * fails with a cast exception at the first cast.
 */
package app.compose

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.ui6.EmptyAction
import app.carousel.CarouselComposables
import app.components.TopOffersCarouselComponent
import app.compose.lambdas.SwitchLambda
import app.demo.PreviewComponent
import app.dalnetro.DalneTroComponent
import app.modal.ProductTile
import app.pages.DalneTroPage
import app.product3.BaseSingle
import app.ratings.RatingsDetailsData
import app.strings.AppStrings
import app.store.model.StoreItem
import storelocator2.StoreLocatorComponent
import storelocator2.StoreLocatorState
import app.theme.DesignSystem
import app.ui.compose3.DeferredAction
import app.util.FlowStates
import app.util.DalneTroPages
import app.util.MessageUiHelpers
import app.wishlist.WishListItem
import app.wishlist.WishListViewModel
import com.dorsazo.bbw.ui.nativeCommerce.components.CommerceComposables

/**
 * Item content for lazy grids, lazy lists and pagers. [variant] selects the layout,
 * [keys] holds the displayed items and [captured1] the object the content works with.
 */
class PagedContentLambda(
    private val variant: Int,
    private val keys: Any?,
    private val captured1: Any?,
) : Function4<Any?, Any?, Any?, Any?, Unit> {

    /** Pager pages of a list landing screen. */
    constructor(component: DalneTroComponent, items: List<*>) : this(3, items, component)

    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?) {
        // Only the second argument is read; a non-Int value throws here.
        val index = p2 as Int
        when (variant) {
            0 -> {
                val wishListItem = (keys as List<*>)[index] as WishListItem
                val product = wishListItem.product
                val viewModel = captured1 as WishListViewModel
                val state = FlowStates.collectState(viewModel.stateHolder)
                // Both holders are remembered per item slot, start as visible and not loading, and
                // are handed to the effect coroutine.
                val isVisible = remember { mutableStateOf(true) }
                val isLoading = remember { mutableStateOf(false) }
                // The effect restarts whenever the collected state value changes. Its coroutine
                // object is rebuilt only when the view model or product changes.
                LaunchedEffect(
                    state.value,
                    remember(viewModel, product) {
                        UpdateFlagsCoroutine(viewModel, product, isVisible, isLoading, null)
                    }
                )
                // The trailing Int given to `ShopCoroutineCallbacks` is 0 for the card and 1 for
                // the undo bar, so each keeps its own remembered callbacks.
                if (isVisible.value) {
                    BaseSingle.ProductCard(
                        product,
                        isLoading.value,
                        remember(viewModel, wishListItem) { ShopCoroutineCallbacks(viewModel, wishListItem, 0) },
                        remember(viewModel, product) { StringCallback(viewModel, product, 0) }
                    )
                } else {
                    BaseSingle.UndoBar(
                        product,
                        isLoading.value,
                        remember(viewModel, wishListItem) { ShopCoroutineCallbacks(viewModel, wishListItem, 1) }
                    )
                }
            }

            1 -> {
                // A null search result list makes `storeItem` null, and the item then renders
                // nothing. An index past the end of a non-null list still throws.
                val storeItem =
                    (keys as MutableState<StoreLocatorState>).value.searchResultList?.get(index) as StoreItem?
                if (storeItem != null) {
                    val component = captured1 as StoreLocatorComponent
                    // Row numbers are one-based, so index 0 is shown as 1.
                    MessageUiHelpers.MessageRow(
                        1 + index,
                        storeItem,
                        remember(component, storeItem) { DeferredAction(15, component, storeItem) }
                    )
                }
            }

            2 -> {
                val ratingsDetailsData = (keys as List<*>)[index] as RatingsDetailsData
                // Falls back to the default label when the category list is shorter than the index
                // or holds null there. For example, with 3 ratings and 2 categories, index 2 gets
                // the default label.
                val category = (captured1 as List<String?>).getOrNull(index) ?: AppStrings.current().defaultLabel
                CommerceComposables.ReviewSection(
                    ratingsDetailsData,
                    category,
                    Modifier.fillMaxWidth(1.0f)
                )
            }

            3 -> {
                val page = (keys as List<*>)[index] as DalneTroPage
                DalneTroPages.Page(captured1 as DalneTroComponent, page)
            }

            4 -> {
                // Horizontal padding is taken from the current design-system spacing.
                val modifier = Modifier.padding(horizontal = DesignSystem.spacingLocal.current.horizontalPadding)
                val item = (keys as List<*>)[index] as TopOffersCarouselComponent
                val onItemClick = captured1 as Function4<*, *, *, *, *>
                // The click wrapper is keyed on the handler, the list and the index, so each index
                // gets its own instance.
                CarouselComposables.HelloWorldListItem(
                    modifier,
                    item,
                    remember(onItemClick, keys, index) { SwitchLambda(onItemClick, keys, index, 10) }
                )
            }

            else -> {
                // This branch catches every variant other than 0 to 4, negative values included.
                val productTile = (keys as List<*>)[index] as ProductTile
                val component = captured1 as PreviewComponent
                // `EmptyAction.NONE` is remembered with no keys, while the component action is
                // rebuilt only when the component changes.
                CommerceComposables.ProductTile(
                    productTile,
                    remember(component) { EmptyAction(component) },
                    remember { EmptyAction.NONE },
                    Modifier
                )
            }
        }
    }
}
