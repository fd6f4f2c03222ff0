/*
 * Bundles thirty unrelated one-argument callbacks into one function object, where `kind` picks the
 * branch and `first` and `second` carry whatever that branch captured. Every branch casts `it`,
 * `first` and `second` to the types it expects, so a caller must pair each kind with matching
 * arguments or a ClassCastException follows. Kinds 0 to 28 each have their own branch, and any
 * other value falls to the final branch. The branches cover grid item measuring, disposable
 * effects, a text-selection context menu, bottom-sheet semantics, state updates for product lists,
 * rewards and points history, and a visible-area percentage.
 */
package androidx.compose.foundation.lazy.grid

import Bj.X0_2
import Jf.U2_2
import Pb.P_2
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import app.account2.AccountLandingComponent
import app.account2.InitialLoadSucceeded
import app.account2.PointsHistoryComponent
import app.account2.ReloadableUiState
import app.account2.RewardsState
import android.app.Activity
import android.content.Context
import androidx.compose.foundation.lazy.layout.l0_2
import androidx.compose.foundation.text.selection.C_2
import androidx.compose.foundation.text.selection.I_2
import androidx.compose.foundation.text.selection.J_2
import androidx.compose.foundation.text.selection.n0_2
import androidx.compose.foundation.text.selection.r0_2
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.O0_2
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.q0_2
import androidx.compose.ui.platform.g0_2
import app.dispatch4.H_2
import app.dispatch4.K_2
import app.dispatch4.m0_2
import app.dispatch4.o0_2
import app.dispatch4.p0_2
import app.dispatch4.u0_2
import c1.A0_2
import com.dorsazo.bbw.ui.nativeCommerce.components.ItemContentWrapper
import app.build.BuildFlavor
import filters.CatalogCategory
import gallery.AdditionalAsset
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import app.compose.ItemsProvider
import menu.MenuItem
import menu.MenuItemType
import menu.MenuItemVisibility
import app.ui3.PlayerManager
import app.points.PointsHistoryRecord
import app.listing2.CategoryState
import app.listing2.InitialLoadSucceeded2
import app.listing2.ProductListComponent
import app.rewards.history.PageHandle
import app.rewards.history.PointsHistoryPage
import session.SessionManager
import app.ratings.RatingsDetailsData
import app.startup.WalletComponent
import com.arkivanov.decompose.value.MutableValue
import com.arkivanov.decompose.value.update

/**
 * `kind` is fixed at construction and never changes, so one instance always runs the same branch.
 * `first` and `second` are untyped and are only read, never reassigned.
 */
class n_2(
    val kind: Int,
    val first: Any?,
    val second: Any?,
) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(it: Any?): Any? {
        return when (kind) {
            0 -> {
                val index = it as Int
                val lineProvider = first as G5.g_2
                val spanLayoutProvider = lineProvider.e as u_2
                spanLayoutProvider.i
                // The span for this index is asked for first because the constraints on the next
                // line are built from it.
                val span = spanLayoutProvider.e(index)
                val constraints = lineProvider.a(0, span)
                val itemProvider = second as l_2
                // The span and constraints found above are passed on together with the item
                // provider's own field `e`.
                itemProvider.k1(index, 0, span, itemProvider.e, constraints)
            }
            1 -> {
                it as DisposableEffectScope
                val itemsState = first as l0_2
                // Registers `second` with the items state before the effect result is built, so
                // that result is made from a state that already holds it.
                itemsState.c.i(second)
                // Whatever Sb.t_2 returns becomes this effect's result; the same pattern holds in
                // kinds 15, 18, 19 and 20.
                Sb.t_2(5, itemsState, second)
            }
            2 -> {
                val restored = it as Map<String, List<Any?>>
                val registry = first as K0.h
                val factory = second as K0.f_2
                // Rebuilds the items state from a saved map of string keys to value lists, paired
                // with the registry and factory from `first` and `second`.
                l0_2(registry, restored, factory)
            }
            3 -> {
                val scope = it as q0_2
                val placeAll = Da.w_2(second as ArrayList<*>, 1)
                // The flag on the placement scope is true only while `placeAll` runs and is set
                // back to false right after.
                scope.a = true
                placeAll.invoke(scope)
                scope.a = false
                (first as MutableState<Any?>).value
                Unit
            }
            4 -> {
                val node = it as A0_2
                // A node must be one of two node types; each is sent to its own handler with its
                // field `a`, and any other node raises IllegalStateException.
                if (node is androidx.compose.foundation.text.contextmenu.modifier.a_2) {
                    (first as androidx.compose.foundation.text.contextmenu.modifier.i_2).invoke(node.a)
                } else {
                    if (node !is androidx.compose.foundation.text.contextmenu.modifier.c_2) {
                        throw IllegalStateException("TextContextMenuDataNode.TraverseKey key must only be attached to instances of TextContextMenuDataNode.")
                    }
                    (second as X0_2).invoke(node.a)
                }
                // Unless the exception above is thrown, this branch returns true for every node.
                true
            }
            5 -> {
                val text = it as l1.g_2
                val clipboard = second as g0_2
                val copyText = I_2(clipboard, text, null)
                (first as CoroutineScope).launch(
                    start = CoroutineStart.UNDISPATCHED,
                    block = copyText as suspend CoroutineScope.() -> Unit,
                )
                Unit
            }
            6 -> {
                val selection = it as C_2
                (first as n0_2).m(selection)
                (second as (Any?) -> Any?).invoke(selection)
                Unit
            }
            7 -> {
                val builder = it as m0.a_2
                builder.a()
                val manager = first as n0_2
                val hasSelection = manager.i()
                val copyAction = J_2(manager, 5)
                val context = second as Context
                val resources = context.resources
                val copyClick = P_2(copyAction, null, 2)
                val items = builder.a
                // The copy entry is added only when the manager's `i()` reports true.
                if (hasSelection) {
                    items.a(n0.d_2(n0.e_2.b, resources.getString(android.R.string.copy), android.R.attr.actionModeCopyDrawable, copyClick))
                }
                val coordinates = manager.k()
                val registrar = manager.a
                val selectables = registrar.c(coordinates)
                // "Select all" is offered unless every non-empty selectable is fully selected.
                var isEverythingSelected = true
                // Selectables with empty text are skipped. For example, text of length 10 with
                // selection offsets 2 and 12 gives |2 − 12| = 10, so it counts as fully selected.
                // With no selectables the flag stays true and "Select all" is left out.
                for (index in 0 until selectables.size) {
                    val selectable = selectables[index] as androidx.compose.foundation.text.selection.o_2
                    val text = selectable.d()
                    if (text.b.length != 0) {
                        val selection = registrar.a().e(selectable.a) as C_2?
                        if (selection == null || Math.abs(selection.a.b - selection.b.b) != text.b.length) {
                            isEverythingSelected = false
                            break
                        }
                    }
                }
                val selectAllDone = J_2(manager, 6)
                val selectAllAction = J_2(manager, 7)
                val resources2 = context.resources
                val selectAllClick = P_2(selectAllAction, selectAllDone, 2)
                // "Select all" is only added when at least one non-empty selectable is not wholly
                // selected.
                if (!isEverythingSelected) {
                    items.a(n0.d_2(n0.e_2.d, resources2.getString(android.R.string.selectAll), android.R.attr.actionModeSelectAllDrawable, selectAllClick))
                }
                builder.a()
                Unit
            }
            8 -> {
                val scope = it as q0_2
                val placeables = first as ArrayList<*>
                val size = placeables.size
                for (index in 0 until size) {
                    // Each placeable goes at the x offset from the IntArray at the same index, so
                    // the array must be at least as long as the list, or an index error results.
                    q0_2.q(0, placeables[index] as androidx.compose.ui.layout.r0_2, (second as IntArray)[index], scope)
                }
                Unit
            }
            9 -> {
                val receiver = it as SemanticsPropertyReceiver
                val sheetState = first as ModalBottomSheetState
                // No semantics actions are added while the sheet is not visible.
                if (sheetState.isVisible) {
                    val scope = second as CoroutineScope
                    val dismissAction = androidx.compose.material.A0_2(sheetState, scope, 3)
                    val config = receiver as j1.j_2
                    // While visible, this first action is always registered; at most one more
                    // follows below.
                    config.j(j1.i_2.u, j1.a_2(null, dismissAction))
                    val draggableState = sheetState.b
                    val currentValue = draggableState.g.value
                    val halfExpanded = O0_2.HalfExpanded
                    // When the current value is HalfExpanded, one extra action is added. Otherwise
                    // a different action is added only if the anchor map has a HalfExpanded entry,
                    // and none is added if it has no such entry.
                    if (currentValue == halfExpanded) {
                        val expandAction = androidx.compose.material.A0_2(sheetState, scope, 0)
                        config.j(j1.i_2.s, j1.a_2(null, expandAction))
                    } else if ((draggableState.d().a as Map<*, *>).containsKey(halfExpanded)) {
                        val collapseAction = androidx.compose.material.A0_2(sheetState, scope, 1)
                        config.j(j1.i_2.t, j1.a_2(null, collapseAction))
                    }
                }
                Unit
            }
            10 -> {
                val receiver = it as SemanticsPropertyReceiver
                // The string from `first` is applied to the receiver before the click action is
                // attached.
                j1.v_2.b(receiver, first as String)
                val onClick = second as () -> Any?
                val clickAction = Sb.F_2(19, onClick)
                (receiver as j1.j_2).j(j1.i_2.b, j1.a_2(null, clickAction))
                Unit
            }
            11 -> {
                // The throwable is only type-checked and never inspected; any failure leads to the
                // same call with the owner taken from `second`.
                it as Throwable
                val owner = (second as ao.b_2).b
                (first as ao.c_2).f(owner)
                Unit
            }
            12 -> {
                val state = it as CategoryState
                val currentState = (first as ProductListComponent).state.a() as CategoryState
                // Quote characters are removed before the comparison, so a name stored as "\"Body
                // Butter\"" still matches. A match replaces the shown items with an empty list.
                val isBodyButter = currentState.categoryName.replace("\"", "", false) == "Body Butter"
                val items = second as List<Any?>
                val shownItems = if (isBodyButter) emptyList<Any?>() else items
                // Emptiness is measured on the full list, so a "Body Butter" category with items
                // gets an empty shown list but an emptiness flag of false.
                val isEmpty = items.isEmpty()
                state.copy(InitialLoadSucceeded2(shownItems, 0, isEmpty, false, false), false)
            }
            13 -> {
                val newItems = it as List<*>
                val component = first as ProductListComponent
                val mutableState = component.mutableState
                val content = second as InitialLoadSucceeded2
                (mutableState as MutableValue<Any>).update(androidx.compose.material.z_2(component, content, newItems, 2))
                Unit
            }
            14 -> {
                val index = it as Int
                val deals = (second as RatingsDetailsData).deals
                val wallet = first as WalletComponent
                // The tapped index and the whole deals list go to the wallet together, so the
                // receiver can look the deal up by position.
                wallet.onDealSelected.invoke(index, deals)
                Unit
            }
            15 -> {
                it as DisposableEffectScope
                val holder = first as K_2
                val callbacks = holder.a
                val callback = second as H_2
                callbacks.c(callback)
                // The boolean is set true only after the callback has been added, so readers that
                // see true also see the callback registered.
                holder.b.value = true
                Sb.t_2(10, holder, callback)
            }
            16 -> {
                val entry = it as c0.l_2
                val value = entry.e.value
                // The entry's `f` is converted through `second`'s function `b`, and the result is
                // passed along with the current value of `e`.
                val converted = (second as u0_2).b.invoke(entry.f)
                (first as (Any?, Any?) -> Any?).invoke(value, converted)
                Unit
            }
            17 -> {
                it as DisposableEffectScope
                val state = second as p0_2
                // Built fresh each time the effect starts, so every start launches its own
                // coroutine against the same state.
                val block = o0_2(state, null)
                (first as CoroutineScope).launch(
                    start = CoroutineStart.UNDISPATCHED,
                    block = block as suspend CoroutineScope.() -> Unit,
                )
                // Returns the value from C6.e_2 as the effect result, separate from the launched
                // coroutine.
                C6.e_2(2)
            }
            18 -> {
                it as DisposableEffectScope
                val state = first as p0_2
                val child = second as p0_2
                // The child is added to the state's list `j` before the effect result is created
                // from that same pair.
                state.j.add(child)
                Sb.t_2(11, state, child)
            }
            19 -> {
                it as DisposableEffectScope
                val state = first as p0_2
                Sb.t_2(12, state, second as c0.j0_2)
            }
            20 -> {
                it as DisposableEffectScope
                val state = first as p0_2
                val entry = second as m0_2
                // The entry is added to the state's list `i` before the effect result is created
                // from that same pair.
                state.i.add(entry)
                Sb.t_2(13, state, entry)
            }
            21 -> {
                val scope = it as androidx.compose.foundation.lazy.g_2
                val list = first as List<*>
                val size = list.size
                val contentType = ItemsProvider(list, 7)
                val onItemClick = second as (Any?) -> Any?
                val itemContent = ItemContentWrapper(list, onItemClick, 0)
                // Emits `size` items with no keys, using the content type built from the list, and
                // a composable body from J0.c_2 with the fixed number 802480018.
                scope.s(size, null, contentType, J0.c_2(itemContent, true, 802480018))
                Unit
            }
            22 -> {
                val list = it as List<CatalogCategory>
                val selectedRef = first as Ref.ObjectRef<*>
                (selectedRef.element as L0.q_2<Any?>).clear()
                for (category in list) {
                    if (category.isSelected) {
                        (selectedRef.element as L0.q_2<Any?>).add(category)
                    }
                }
                ((second as Ref.ObjectRef<*>).element as MutableState<Any?>).value = !(selectedRef.element as Collection<*>).isEmpty()
                Unit
            }
            23 -> {
                val imageUrl = it as String
                // The first asset whose URL list contains the string wins; if none does,
                // indexOfFirst gives −1, and −1 is written to the state.
                val index = (first as List<*>).indexOfFirst { asset -> (asset as AdditionalAsset).imageUrls.contains(imageUrl) }
                (second as MutableState<Any?>).value = index
                Unit
            }
            24 -> {
                val state = it as RewardsState
                val component = first as AccountLandingComponent
                // The lazy build flavor is forced here, on the first state update that needs it.
                val isProduction = ((component.buildFlavor as Lazy<*>).value as BuildFlavor).isProduction()
                var menuItems = second as List<MenuItem>
                // Only non-production builds get the extra menu entry, appended after the given
                // items.
                if (!isProduction) {
                    val testingMenu = MenuItem(
                        "Testing Menu",
                        MenuItemType.TestingMenu,
                        "",
                        null,
                        true,
                        "/content/documents/bbwmobileapp/menu-and-pages/pages/account/more-submenu/testing-menu",
                        MenuItemVisibility.Both,
                    )
                    menuItems = menuItems + testingMenu
                }
                // Login status is read again from the session manager on every update, not cached.
                state.copy(
                    menuItems = menuItems,
                    isLoggedIn = (component.sessionManager() as SessionManager).isLoggedIn(),
                )
            }
            25 -> {
                val state = it as ReloadableUiState
                val loaded = first as InitialLoadSucceeded
                val page = second as PageHandle
                // Total count and records are kept as they are; only the page handle changes, with
                // the two trailing flags set to false and true.
                state.copy(InitialLoadSucceeded(loaded.totalCount, loaded.records, page, false, true))
            }
            26 -> {
                val page = it as PointsHistoryPage
                val loaded = first as InitialLoadSucceeded
                // distinctBy keeps the first record for each id, so already loaded records win
                // over duplicates in the new page. For example, ids [1, 2] plus [2, 3] become [1,
                // 2, 3].
                val distinctRecords = (loaded.records + page.records).distinctBy { record -> (record as PointsHistoryRecord).id }
                ((second as PointsHistoryComponent).mutableState as MutableValue<Any>).update(androidx.compose.material.z_2(loaded, page, distinctRecords, 6))
                Unit
            }
            27 -> {
                it as DisposableEffectScope
                val playerManager = second as PlayerManager
                val observer = androidx.compose.material3.internal.a_2(playerManager, 3)
                val lifecycleOwner = first as androidx.lifecycle.v_2
                // The observer is added to the lifecycle before K0.e_2 builds the effect result
                // from the same owner and observer.
                lifecycleOwner.b().a(observer)
                K0.e_2(playerManager, lifecycleOwner, observer, 3)
            }
            28 -> {
                val coordinates = it as androidx.compose.ui.layout.I_2
                var parentCoordinates = first as androidx.compose.ui.layout.I_2?
                if (parentCoordinates == null) {
                    // With no parent passed in, the parent is taken from the coordinates' own
                    // `R()`. If that is also null, the state is left unchanged.
                    parentCoordinates = coordinates.R()
                }
                if (parentCoordinates != null) {
                    // Percentage of the item's area that lies inside the parent's visible bounds.
                    var visiblePercent = 0
                    val visibleBounds = androidx.compose.ui.layout.J_2.i(parentCoordinates).u(parentCoordinates, true)
                    val itemBounds = U2_2.a(coordinates.c0(0L), androidx.compose.ui.layout.J_2.e(coordinates).d())
                    // The visible percentage is computed only when the two rectangles overlap;
                    // with no overlap it stays 0.
                    if (visibleBounds.h(itemBounds)) {
                        val intersection = visibleBounds.f(itemBounds)
                        val intersectionArea = (intersection.d - intersection.b) * (intersection.c - intersection.a)
                        val itemArea = (itemBounds.d - itemBounds.b) * (itemBounds.c - itemBounds.a)
                        // Example: a 100 by 100 item of which 100 by 25 is visible gives 2500 ×
                        // 100 / 10000 = 25. Any overlap reports at least 1, even when the share
                        // rounds to 0.
                        visiblePercent = Math.max(1, Math.rint((intersectionArea * 100.0f / itemArea).toDouble()).toFloat().toInt())
                    }
                    (second as MutableIntState).intValue = visiblePercent
                }
                Unit
            }
            else -> {
                it as DisposableEffectScope
                val activity = second as Activity
                val observer = androidx.compose.material3.internal.a_2(activity, 4)
                val lifecycleOwner = first as androidx.lifecycle.v_2
                // The observer is added before K0.e_2 builds the effect result. Every kind outside
                // 0 to 28 reaches this branch and needs an Activity in `second`.
                lifecycleOwner.b().a(observer)
                K0.e_2(lifecycleOwner, observer, activity, 4)
            }
        }
    }
}
