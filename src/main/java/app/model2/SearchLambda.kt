/*
 * Packs many unrelated one-argument callbacks into a single function class: kind picks one branch
 * of invoke, and payload and extra hold the values that branch captured, cast back to concrete
 * types when it runs. The invoke argument is cast per branch too, so a kind paired with the wrong
 * payload, extra or argument fails with ClassCastException at call time, not at construction.
 * Effect-only branches return Unit; others return a new value such as an updated SearchState or
 * StoreLocatorState, a FavoriteState, a QuarterCountInfo, a DisposeAction or a list of item index
 * and constraints pairs. Any kind without its own branch, negative ones included, takes the
 * grid-span branch.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.model2

import B0.Z_2
import android.view.View
import androidx.compose.foundation.gestures.B_2
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.b0_2
import androidx.compose.foundation.gestures.f0_2
import androidx.compose.foundation.gestures.o2_2
import androidx.compose.foundation.gestures.t_2
import androidx.compose.foundation.gestures.w1_2
import androidx.compose.foundation.layout.Q0_2
import androidx.compose.foundation.layout.p0_2
import androidx.compose.foundation.layout.t0_2
import androidx.compose.foundation.lazy.LazyListMeasureResult
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.grid.u_2
import androidx.compose.foundation.x0_2
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.D_2
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.layout.q0_2
import androidx.compose.ui.layout.r0_2
import androidx.core.view.ViewCompat
import app.checkout2.AccountComponent
import app.checkout2.StateReducer
import app.actions.RetryAction
import app.basket.model.CreditCardToAdd
import app.basket.ui.ComposeLambda
import app.catalog.Product
import app.collections.RequestVector
import app.compose.ComposeContent
import app.di.appModules
import app.dispatch.HandlerDispatcher
import app.effects.DisposeAction
import app.geometry.OffsetMath
import app.grid.ChildConstraints
import app.interaction.InteractionEvent
import app.interaction.InteractionSinkImpl
import app.compose.ItemsProvider
import app.lists.ListKeys
import app.lists.ListRows
import app.mapping.EventMapper
import app.menu.MenuBuilder
import app.components.ModularBlockData
import app.components.VisualNavigationCarousel
import app.pager.FavoriteState
import app.pager.ProductPager
import app.root.NCCreditCardRoot
import app.root.RootComponent
import app.navigation2.AppRootComponent
import app.root.QuarterCountInfo
import app.scrolling.RequestQueue
import app.search.SearchFilter
import app.search.SearchSuggestions
import app.catalog.SortOption
import storelocator2.StoreLocatorCallbacks
import storelocator2.StoreLocatorComponent
import storelocator2.StoreLocatorState
import app.stores.StoreSearchResult
import app.support.updateState
import app.units.PackedConstraints
import app.units.PackedOffset
import app.ui3.VideoListViewState
import app.ui3.VideoViewState
import kotlin.jvm.internal.Ref
import kotlin.math.roundToInt
import okhttp3.OkHttpClient
import org.koin.core.KoinApplication
import org.koin.core.module.Module

/**
 * No constructor checks kind; only the when in invoke gives it meaning.
 */
class SearchLambda(
    val kind: Int,
    val payload: Any?,
    val extra: Any?,
) : (Any?) -> Any? {
    /**
     * Builds kind 14: the favorite IDs go to payload and the pager to extra, the reverse of the
     * parameter order.
     */
    constructor(pager: ProductPager, favoriteIds: List<*>) : this(14, favoriteIds, pager)

    /**
     * Builds kind 28 with the nullable callback as payload and the measure result as extra.
     */
    constructor(onMeasured: ((Any?) -> Any?)?, flags: Int, measureResult: LazyListMeasureResult) :
        this(28, onMeasured, measureResult)

    override fun invoke(value: Any?): Any? {
        return when (kind) {
            // Only uiState changes; a null extra gives empty text and product suggestion lists,
            // while payload must be the trending list.
            0 -> {
                val state = value as SearchState
                val suggestions = extra as SearchSuggestions?
                val textSuggestions = suggestions?.textSuggestions ?: emptyList<Any?>()
                val productSuggestions = suggestions?.productSuggestions ?: emptyList<Any?>()
                state.copy(
                    uiState = InitialLoadSucceeded(
                        trendingList = payload as List<*>,
                        textSuggestionList = textSuggestions as List<*>,
                        productSuggestionList = productSuggestions as List<*>,
                    ),
                )
            }

            // Maps a chosen country name to its code through the component's countries; with no
            // name match the code becomes an empty string. The code is written into the shared
            // ObjectRef so the capturing caller sees it too.
            1 -> {
                val selectedCountryName = value as String
                val component = payload as AccountComponent
                val country = component.countries.firstOrNull { it.name == selectedCountryName }
                val code = country?.code ?: ""
                (extra as Ref.ObjectRef<String>).element = code
                val store = component.store
                // The code reducer runs before the name reducer, and validation and the
                // submit-state refresh run only after both updates.
                updateState(store, StateReducer(code, 13))
                updateState(store, StateReducer(selectedCountryName, 14))
                component.validateForm()
                component.refreshSubmitState()
                Unit
            }

            // Forwards the argument through extra's mapper and hands the mapped value to the
            // payload function.
            2 -> {
                val mapped = (extra as EventMapper).map(value)
                (payload as (Any?) -> Any?).invoke(mapped)
                Unit
            }

            // The card sheet is dismissed before onCardAdded receives the new card.
            3 -> {
                val newCard = value as CreditCardToAdd
                (payload as RootComponent).dismissCardSheet()
                (extra as NCCreditCardRoot).onCardAdded.invoke(newCard)
                Unit
            }

            // A null carousel adds no items; otherwise scope.items gets one entry per carousel
            // item, with ListKeys(13) supplying keys.
            4 -> {
                val scope = value as LazyListScope
                val carousel = payload as VisualNavigationCarousel?
                if (carousel != null) {
                    val items = carousel.items
                    val key = ListKeys(13)
                    scope.items(
                        items.size,
                        Z_2(3, key, items),
                        ItemsProvider(items, 6),
                        ComposeContent(ComposeLambda(items, carousel, extra as Function<*>, 3), true, 2039820996),
                    )
                }
                Unit
            }

            // Replaces the store list with the search result; an empty result sets the empty flag
            // and attaches a retry action bound to the component, while a non-empty one leaves the
            // retry action null.
            5 -> {
                val state = value as StoreLocatorState
                val result = payload as StoreSearchResult
                val stores = result.stores as List<*>
                val isEmpty = stores.isEmpty()
                val component = extra as StoreLocatorComponent
                // The zip code comes from the component's current state rather than from the state
                // passed in.
                val zipCode = (component.state.value as StoreLocatorState).zipCode
                var retryAction: RetryAction? = null
                if ((result.stores as List<*>).isEmpty()) {
                    retryAction = RetryAction(StoreLocatorCallbacks(component, 0))
                }
                StoreLocatorState.copyWith(
                    state, null, null, false, null, stores, false, 0.0, 0.0, isEmpty, false, false, zipCode,
                    retryAction, null, 479,
                )
            }

            // Both builder functions run on the same builder, payload first, so extra sees what
            // payload already set.
            6 -> {
                val builder = value as MenuBuilder
                (payload as (MenuBuilder) -> Unit).invoke(builder)
                (extra as (MenuBuilder) -> Unit).invoke(builder)
                Unit
            }

            // Cancels the captured Runnable on the dispatcher's handler; the argument is ignored.
            7 -> {
                (payload as HandlerDispatcher).handler.removeCallbacks(extra as Runnable)
                Unit
            }

            // The position is read from the IntRef at call time, so the latest value written to it
            // is used.
            8 -> {
                val position = (extra as Ref.IntRef).element
                val counts = (payload as AppRootComponent).countsFor(position)
                QuarterCountInfo(counts)
            }

            // Passes only the captured filter's id to payload; the argument is ignored.
            9 -> {
                val filterId = (extra as SearchFilter).id
                (payload as (String) -> Unit).invoke(filterId)
                Unit
            }

            // Ignores the argument and passes the captured sort option.
            10 -> {
                (payload as (SortOption) -> Unit).invoke(extra as SortOption)
                Unit
            }

            // Stores the result of withVideoState for payload's id and the new video state as the
            // list state's new value.
            11 -> {
                val newState = value as VideoViewState
                val listState = extra as MutableState<VideoListViewState>
                listState.value = listState.value.withVideoState((payload as ModularBlockData).id, newState)
                Unit
            }

            // Applies the two builder functions in order, payload first and then extra, to one
            // OkHttpClient.Builder.
            12 -> {
                val builder = value as OkHttpClient.Builder
                (payload as (OkHttpClient.Builder) -> Unit).invoke(builder)
                (extra as (OkHttpClient.Builder) -> Unit).invoke(builder)
                Unit
            }

            // payload configures the KoinApplication first; then the extra module and every module
            // in appModules are loaded in one call.
            13 -> {
                val application = value as KoinApplication
                (payload as (KoinApplication) -> Unit).invoke(application)
                application.modules(extra as Module, *appModules)
                Unit
            }

            // The current pager product counts as a favorite when its id is in the payload list,
            // and the incoming index is kept. A currentIndex outside products makes the list
            // lookup throw.
            14 -> {
                val favorite = value as FavoriteState
                val pager = extra as ProductPager
                val productId = (pager.products[pager.currentIndex] as Product).id
                val isFavorite = (payload as List<*>).contains(productId)
                FavoriteState(favorite.index, isFavorite)
            }

            // A null search result list yields zero items; each row gets the state and the
            // component through ListRows.
            15 -> {
                val scope = value as LazyListScope
                val state: State<StoreLocatorState> = payload as MutableState<StoreLocatorState>
                val searchResultList = state.value.searchResultList
                val count = searchResultList?.size ?: 0
                val component = extra as StoreLocatorComponent
                scope.items(count, itemContent = ComposeContent(ListRows(1, state, component), true, -197819327))
                Unit
            }

            // Content is drawn first so the path, filled with the brush, is painted over it.
            16 -> {
                val drawScope = value as ContentDrawScope
                drawScope.drawContent()
                drawScope.drawPath(payload as Path, extra as Brush)
                Unit
            }

            // Same as kind 16, but the path is taken from field b of payload.
            17 -> {
                val drawScope = value as ContentDrawScope
                drawScope.drawContent()
                drawScope.drawPath((payload as D_2).b, extra as Brush)
                Unit
            }

            // Emits the captured event into the interaction sink; the argument is ignored.
            18 -> {
                (payload as InteractionSinkImpl).emit(extra as InteractionEvent)
                Unit
            }

            // x is the negated value of node.l.d() times node.y0(), rounded: for d() = 2.5 and
            // y0() = 4 it is -10. The placeable goes at x with 0 for the other coordinate.
            19 -> {
                val placementScope = value as q0_2
                val node = extra as x0_2
                val offset = -(node.l.d() as Number).toFloat()
                val x = (node.y0() * offset).roundToInt()
                q0_2.v(placementScope, payload as r0_2, x, 0, null, 12)
                Unit
            }

            20 -> {
                ((payload as RequestQueue).requests as RequestVector)
                    .remove(extra as androidx.compose.foundation.gestures.n_2)
                Unit
            }

            // Scales delta by -1 when logic.o is true and by 1 otherwise, takes its scroll-axis
            // part, and forwards that float through one of three paths chosen by scrollScope.a: 0,
            // 1, or any other value.
            21 -> {
                val delta = (value as B_2).a
                val logic = extra as f0_2
                val scaled = OffsetMath.scale(if (logic.o) -1.0f else 1.0f, delta)
                val orientation = logic.k_2
                b0_2.a
                // Takes the component of the packed offset that lies on the scroll axis
                val axisValue = Float.fromBits(
                    (if (orientation == Orientation.Vertical) scaled and 0xffffffffL else scaled shr 32).toInt(),
                )
                val scrollScope = payload as androidx.compose.foundation.gestures.s_2
                when (scrollScope.a) {
                    0 -> {
                        (scrollScope.b as t_2).a.invoke(axisValue)
                    }

                    1 -> {
                        val target = scrollScope.b as androidx.compose.material.x_2
                        androidx.compose.material.v_2.a(target.n, target.e(axisValue))
                    }

                    else -> {
                        // In this path the new offset is passed to owner.j.e, and owner.k_2.e gets
                        // 0.
                        val target = scrollScope.b as androidx.compose.material3.internal.r_2
                        val draggable = target.n
                        val newOffset = target.e(axisValue)
                        val owner = draggable.a
                        owner.j.e(newOffset)
                        owner.k_2.e(0.0f)
                    }
                }
                Unit
            }

            // Selector 1 goes to OffsetMath.withComponent for horizontal orientation and 2 for any
            // other, and the result is passed with 1 to payload's b.
            22 -> {
                val delta = (value as B_2).a
                val available = if ((extra as w1_2).d == Orientation.Horizontal) {
                    OffsetMath.withComponent(0.0f, 1, delta)
                } else {
                    OffsetMath.withComponent(0.0f, 2, delta)
                }
                (payload as androidx.compose.foundation.gestures.o1_2).b(1, available)
                Unit
            }

            // The pending value is read and fling.e is reset to 0 before the callback runs, so
            // anything stored in fling.e during the callback survives for the next call instead of
            // being cleared.
            23 -> {
                val fling = payload as o2_2
                val pending = fling.e
                fling.e = 0.0f
                (extra as (Float) -> Unit).invoke(pending)
                Unit
            }

            // Chooses between two placement calls on offsetNode.c; both pass offsetNode.a and
            // offsetNode.b through placementScope.e0. Kind 26 repeats this with another node type.
            24 -> {
                val placementScope = value as q0_2
                val offsetNode = payload as p0_2
                val rtlAware = offsetNode.c
                val placeable = extra as r0_2
                if (rtlAware) {
                    q0_2.q(placementScope.e0(offsetNode.a), placeable, placementScope.e0(offsetNode.b), placementScope)
                } else {
                    placementScope.i(placeable, placementScope.e0(offsetNode.a), placementScope.e0(offsetNode.b), 0.0f)
                }
                Unit
            }

            // The packed offset's high 32 bits are the first coordinate and its low 32 bits the
            // second: a packed value of (3 shl 32) or 7 places at 3 and 7. offsetNode.b picks the
            // placement call.
            25 -> {
                val placementScope = value as q0_2
                val offsetNode = payload as androidx.compose.foundation.layout.q0_2
                val offset = (offsetNode.a.invoke(placementScope) as PackedOffset).packedValue
                val rtlAware = offsetNode.b
                val placeable = extra as r0_2
                if (rtlAware) {
                    q0_2.t((offset shr 32).toInt(), placeable, (offset and 0xffffffffL).toInt(), placementScope)
                } else {
                    q0_2.v(placementScope, placeable, (offset shr 32).toInt(), (offset and 0xffffffffL).toInt(), null, 12)
                }
                Unit
            }

            26 -> {
                val placementScope = value as q0_2
                val offsetNode = payload as t0_2
                val rtlAware = offsetNode.e
                val placeable = extra as r0_2
                if (rtlAware) {
                    q0_2.q(placementScope.e0(offsetNode.a), placeable, placementScope.e0(offsetNode.b), placementScope)
                } else {
                    placementScope.i(placeable, placementScope.e0(offsetNode.a), placementScope.e0(offsetNode.b), 0.0f)
                }
                Unit
            }

            // holder.t counts calls: the listeners are attached to the view only when the count
            // goes from 0 to 1, so a second call just raises it to 2. The returned
            // DisposeAction(4, holder, view) holds both the holder and the view.
            27 -> {
                val holder = payload as Q0_2
                val view = extra as View
                if (holder.t == 0) {
                    val listener = holder.u
                    ViewCompat.setOnApplyWindowInsetsListener(view, listener)
                    // A view that is not yet attached gets no immediate insets request; the
                    // listener is also registered for attach-state changes.
                    if (view.isAttachedToWindow) {
                        view.requestApplyInsets()
                    }
                    view.addOnAttachStateChangeListener(listener)
                    ViewCompat.setWindowInsetsAnimationCallback(view, listener)
                }
                holder.t++
                DisposeAction(4, holder, view)
            }

            // Does nothing when the callback is null. Otherwise it calls scope.e?.c for each index
            // below scope.e?.b(), or for none when scope.e is null, then invokes the callback
            // once.
            28 -> {
                val scope = value as androidx.compose.foundation.lazy.layout.n0_2
                val callback = payload as ((Any?) -> Any?)?
                if (callback != null) {
                    val count = scope.e?.b() ?: 0
                    for (index in 0 until count) {
                        if ((extra as LazyListMeasureResult).orientation == Orientation.Vertical) {
                            scope.e?.c(index)
                        } else {
                            scope.e?.c(index)
                        }
                    }
                    callback.invoke(androidx.compose.foundation.lazy.o_2())
                }
                Unit
            }

            else -> {
                // Any other kind lays out one grid line: each span gets constraints at the running
                // offset and its item index. With firstIndex 5 and spans 2 and 1, the result is
                // (5, constraintsFor(0, 2)) and (6, constraintsFor(2, 1)).
                val line = value as Int
                val lineSpans = (payload as u_2).b(line)
                val spans = lineSpans.spans
                // The list is sized to the span count, one pair per span.
                val result = ArrayList<Pair<Int, PackedConstraints>>((spans as List<*>).size)
                val spanCount = (spans as Collection<*>).size
                var itemIndex = lineSpans.firstIndex
                var offset = 0
                for (index in 0 until spanCount) {
                    val span = ((spans as List<*>)[index] as androidx.compose.foundation.lazy.grid.b_2).a.toInt()
                    val constraints = (extra as ChildConstraints).constraintsFor(offset, span)
                    result.add(Pair(itemIndex, PackedConstraints(constraints)))
                    itemIndex++
                    offset += span
                }
                result
            }
        }
    }
}
