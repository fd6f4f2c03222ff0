/*
 * Implements single-argument callbacks whose integer kind picks one of several unrelated bodies
 * over the two captured values and the flag. The bodies cover promo-code text input, shop state
 * with a loaded page, a g_2 argument with an optional search entry, pager accessibility actions,
 * review paging, and an item run with an optional trailing entry. The secondary constructors fix
 * the kind and decide which slot each value fills, so first, second and flag only make sense
 * together with kind. Kinds 1 and 4 return new state copies, and the others return Unit.
 */
package app.basket.ui

import androidx.compose.foundation.lazy.g_2
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.m_2
import app.bag.ButtonStatus
import app.bag.CartComponent
import app.bag.PromoCodeInputState
import app.catalog.PLPPage
import app.compose.ItemsProvider
import app.dispatch4.SwitchFunction
import app.functions.KeyLambda
import app.functions.MutableState
import app.gesture.ComposableLambda
import app.listing2.ProductDetailComponent
import app.listing2.ProductReviewsState
import app.reviews.ReviewPage
import app.semantics.AccessibilityAction
import app.semantics.SemanticsActionKeys
import app.semantics.SemanticsConfig
import app.semantics.SemanticsReceiver
import app.ui.compose3.LazyItemContent
import app.ui.root.InitialLoadResult
import com.dorsazo.bbw.ui.nativeCommerce.components.ComposableHolderFive
import com.dorsazo.bbw.ui.nativeCommerce.components.ItemContentWrapper
import kotlinx.coroutines.CoroutineScope
import shop.InitialLoadSucceeded
import shop.SearchViewState
import shop.ShopState

/**
 * Single-argument callbacks; [kind] selects which body runs and how [first] and [second] are read.
 */
@Suppress("UNCHECKED_CAST")
class ContentLambda(
    val kind: Int,
    val first: Any?,
    val second: Any?,
    val flag: Boolean,
) : (Any?) -> Any? {

    /**
     * Builds kind 0, storing errorState in first, codeState in second and isDisabled as flag, the
     * slots kind 0 reads back.
     */
    constructor(
        component: CartComponent,
        isDisabled: Boolean,
        errorState: MutableState<Boolean>,
        codeState: MutableState<String>,
    ) : this(0, errorState, codeState, isDisabled)

    constructor(
        result: InitialLoadResult,
        page: PLPPage,
        flag: Boolean,
    ) : this(1, result, page, flag)

    /**
     * Builds kind 5, which invoke reaches through its else branch, storing items in first and
     * itemContent in second.
     */
    constructor(
        items: List<*>,
        showTrailingItem: Boolean,
        itemContent: (Any?) -> Any?,
    ) : this(5, items, itemContent, showTrailingItem)

    /**
     * Casts happen inside each branch, so a value of the wrong type throws when invoke runs, not
     * when the object is built. Any kind other than 0 to 4 runs the else branch.
     */
    override operator fun invoke(argument: Any?): Any? {
        return when (kind) {
            0 -> {
                val newCode = argument as String
                // The error is cleared when the field is disabled or the new code is blank, and
                // kept otherwise. For example, with flag false, typing "AB" keeps a shown error,
                // while erasing to "" turns it off.
                val state = if (flag) {
                    PromoCodeInputState(ButtonStatus.DISABLED, true)
                } else {
                    if (newCode.isBlank()) {
                        PromoCodeInputState(ButtonStatus.INITIAL, shouldClearError = true)
                    } else {
                        PromoCodeInputState(ButtonStatus.INITIAL, shouldClearError = false)
                    }
                }

                val errorState = first as MutableState<Boolean>
                // errorState is written only when it is currently true, so a false value is never
                // rewritten.
                if (errorState.value && state.shouldClearError) {
                    errorState.value = false
                }

                (second as MutableState<String>).value = newCode
                Unit
            }
            // Builds the load result from the captured InitialLoadSucceeded, not from the incoming
            // state's own loadResult. Every other ShopState field comes from argument.
            1 -> (argument as ShopState).copy(
                loadResult = (first as InitialLoadSucceeded).copy(
                    page = second as PLPPage,
                    isLoadingMore = flag,
                    isUpdated = true,
                ),
            )
            2 -> {
                val listScope = argument as g_2
                // With flag set, the SearchView entry is issued on the scope before first runs
                // against that same scope.
                if (flag) {
                    listScope.q(
                        "SearchView.0",
                        "SearchView",
                        ComposableLambda(
                            LazyItemContent(second as SearchViewState, 0),
                            true,
                            -412750590
                        )
                    )
                }
                (first as (Any?) -> Any?).invoke(listScope)
                Unit
            }
            3 -> {
                val semantics = argument as SemanticsReceiver
                val pagerState = first as PagerState
                val coroutineScope = second as CoroutineScope
                val config = semantics as SemanticsConfig
                // The flag picks the vertical page actions; otherwise the horizontal ones are set.
                if (flag) {
                    val pageUpAction = m_2(0, coroutineScope, pagerState)
                    config.set(SemanticsActionKeys.pageUp, AccessibilityAction(null, pageUpAction))
                    val pageDownAction = m_2(1, coroutineScope, pagerState)
                    config.set(SemanticsActionKeys.pageDown, AccessibilityAction(null, pageDownAction))
                } else {
                    val pageLeftAction = m_2(2, coroutineScope, pagerState)
                    config.set(SemanticsActionKeys.pageLeft, AccessibilityAction(null, pageLeftAction))
                    val pageRightAction = m_2(3, coroutineScope, pagerState)
                    config.set(SemanticsActionKeys.pageRight, AccessibilityAction(null, pageRightAction))
                }
                Unit
            }
            4 -> {
                val currentReviews = argument as ProductReviewsState
                val component = first as ProductDetailComponent
                val reviewPage = second as ReviewPage

                // When appending, the new page is added after the entries already in the state.
                val reviewImages = if (flag) {
                    currentReviews.reviewImages +
                        ProductDetailComponent.mapToReviewImages(component, reviewPage.items)
                } else {
                    ProductDetailComponent.mapToReviewImages(component, reviewPage.items)
                }

                // Reviews follow the same rule as images. With reviews A and B in the state and a
                // page mapping to C, flag true gives A, B, C and false gives C alone.
                // totalReviewCount always comes from component.loadingCount.
                currentReviews.copy(
                    reviews = if (flag) {
                        currentReviews.reviews +
                            ProductDetailComponent.mapToReviews(component, reviewPage.items)
                    } else {
                        ProductDetailComponent.mapToReviews(component, reviewPage.items)
                    },
                    reviewImages = reviewImages,
                    totalReviewCount = component.loadingCount
                )
            }
            else -> {
                val listScope = argument as g_2
                // The count, key, content type and item content all read the same captured items
                // list.
                val keySelector = SwitchFunction(12)
                val items = first as List<*>
                val count = items.size
                val key = KeyLambda(12, keySelector, items)
                val contentType = ItemsProvider(items, 12)
                val itemContent = ItemContentWrapper(items, second as (Any?) -> Any?, 1)
                listScope.s(
                    count,
                    key,
                    contentType,
                    ComposableLambda(itemContent, true, 802480018)
                )
                if (flag) {
                    g_2.r(listScope, null, null, ComposableHolderFive.trailingItem, 3)
                }
                Unit
            }
        }
    }
}
