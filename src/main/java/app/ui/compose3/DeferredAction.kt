/*
 * Packs many small UI callbacks into one zero-argument function object. The kind chosen at
 * construction selects a branch of invoke, and that branch casts receiver and argument to the
 * types it expects. Depending on the branch, it forwards them to a callback, writes a
 * MutableState, launches a coroutine, or computes and returns a value. The secondary constructors
 * only reorder parameters or fix the kind. Each kind must be paired with matching receiver and
 * argument types, because a mismatch only surfaces as a ClassCastException when invoke runs. Kind
 * 27 builds a kind-13 instance of this same class and hands it to the gift card view model.
 */
package app.ui.compose3

import account.AccountDetails
import account.AccountEntry
import analytics.AnalyticsEvents
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.text.LegacyTextFieldState
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState
import androidx.compose.foundation.text.selection.H0_2
import androidx.compose.foundation.text.selection.J0_2
import androidx.compose.ui.layout.p0_2
import content.ContentItem
import formatting.PriceFormatter
import giftcard.GiftCardViewModel
import wallet.model.GiftCard
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import plpmodel.PlpBanner
import plpmodel.PlpCategoryLink
import plpmodel.PlpFacet
import plpmodel.PlpFilterGroup
import plpmodel.PlpFilterValue
import plpmodel.PlpSortOption
import product.ProductDetails
import product.ProductVariant
import settings.FeatureToggle
import storelocator.CollapseSheetJob
import storelocator.StoreLocatorEvent
import storelocator.StoreLocatorUiState
import storelocator.StoreLocatorViewModel
import stores.Store
import androidx.compose.runtime.MutableState

/**
 * receiver and argument are untyped, and each branch casts them on its own terms, so all three
 * values have to be chosen together.
 */
class DeferredAction(@JvmField val kind: Int, @JvmField val receiver: Any?, @JvmField val argument: Any?) : Function0<Any?> {
    /**
     * Takes the state first but stores it as argument, which matches branches that read argument
     * as a MutableState, such as 0, 6, 8, 11 and the else branch.
     */
    constructor(state: MutableState<*>, receiver: Any?, kind: Int) : this(kind, receiver, state)
    /**
     * Fixes kind 24, so invoke launches block on scope.
     */
    constructor(scope: CoroutineScope, block: suspend () -> Unit) : this(24, scope, block)

    override fun invoke(): Any? {
        // Packed offset with both coordinates NaN: no position available
        var offset = 9205357640488583168L
        // Kinds 0 to 28 each have a branch, and any other kind falls to else, which writes
        // receiver as a String into the argument state. Side-effect branches return Unit,
        // forwarding branches return the callback's result, and 11, 12, 19 to 21, 23 and 25 return
        // the value they compute.
        return when (kind) {
            0 -> {
                val selectedId = argument as MutableState<String?>
                val current = selectedId.value
                val id = (receiver as PlpFilterGroup).id
                // Toggles the selection: if the state holds "a" and this group's id is "a", the
                // state becomes null; if the id is "b", the state becomes "b".
                selectedId.value = if (current != id) id else null
                Unit
            }
            1 -> (receiver as (PlpCategoryLink) -> Unit).invoke(argument as PlpCategoryLink)
            2 -> {
                val id = (argument as PlpFilterValue).id
                (receiver as (String) -> Unit).invoke(id)
            }
            3 -> (receiver as (PlpBanner) -> Unit).invoke(argument as PlpBanner)
            // A null profile or null field becomes "" through orEmpty, and the third string passed
            // is always empty.
            4 -> {
                val profile = (receiver as AccountDetails).profile
                val firstName = profile?.firstName
                val lastName = profile?.lastName
                val phone = profile?.phone
                (argument as (String, String, String, String) -> Unit).invoke(firstName?.toString().orEmpty(), lastName?.toString().orEmpty(), "", phone?.toString().orEmpty())
            }
            5 -> {
                // The callback takes id, value, label and then the type's name, which is not the
                // order the fields are read in.
                val entry = argument as AccountEntry
                val id = entry.id
                val typeName = entry.type.name
                val label = entry.label
                (receiver as (String, String, String, String) -> Unit).invoke(id, entry.value, label, typeName)
            }
            6 -> {
                val id = (receiver as ProductVariant).id
                (argument as MutableState<String?>).value = id
                Unit
            }
            7 -> (receiver as (PlpSortOption) -> Unit).invoke(argument as PlpSortOption)
            8 -> {
                val id = (receiver as PlpSortOption).id
                (argument as MutableState<String?>).value = id
                Unit
            }
            9 -> {
                val facet = argument as PlpFacet
                val label = facet.label
                val id = facet.id
                (receiver as (String, String) -> Unit).invoke(label, id)
            }
            10 -> (receiver as (PlpFacet) -> Unit).invoke(argument as PlpFacet)
            // Reads the formatter from the state on each call, so replacing the state's value
            // changes later results without rebuilding this object.
            11 -> (argument as MutableState<PriceFormatter>).value.format((receiver as ProductDetails).price)
            12 -> {
                val enabled = (receiver as FeatureToggle).isEnabled()
                val item = argument as ContentItem
                // With the toggle off, returns imageUrl only when it is non-empty and null
                // otherwise; with it on, returns the media URL, or null when media() is null.
                if (!enabled) item.imageUrl.takeIf { it.length > 0 } else item.media()?.url
            }
            13 -> {
                val giftCardState = (receiver as GiftCardViewModel).giftCardState
                val cardNumber = argument as String
                val appliedCardNumbers = giftCardState.appliedCardNumbers
                // The contains check keeps at most one copy of each card number. The add mutates
                // the list held by the state in place, so the state's value reference stays the
                // same.
                if (!(appliedCardNumbers.value as List<*>).contains(cardNumber)) {
                    (appliedCardNumbers.value as MutableList<String>).add(cardNumber)
                }
                Unit
            }
            14 -> {
                val expanded = (argument as MutableState<StoreLocatorUiState>).value.isSheetExpanded
                val viewModel = receiver as StoreLocatorViewModel
                // An expanded sheet is collapsed through a job launched in the view model's scope;
                // otherwise the view model is dismissed directly.
                if (expanded) {
                    viewModel.scope.launch(block = CollapseSheetJob(viewModel))
                } else {
                    viewModel.dismiss()
                }
                Unit
            }
            15 -> {
                val viewModel = receiver as StoreLocatorViewModel
                val store = argument as Store
                // The analytics event is sent before onStoreSelected receives the store.
                AnalyticsEvents.trackAction(viewModel,
                    "Store Selected",
                    com.squareup.picasso.r_2.s("CTA_Button", "Store Selected", "Destination_Link", "store details"))
                viewModel.onStoreSelected.invoke(store)
                Unit
            }
            16 -> {
                // The receiver is cast but not used; only the view model in argument drives the
                // collapse.
                receiver as StoreLocatorEvent
                val viewModel = argument as StoreLocatorViewModel
                viewModel.scope.launch(block = CollapseSheetJob(viewModel))
                Unit
            }
            17 -> {
                val node = receiver as androidx.compose.foundation.w_2
                val shape = node.d
                val drawScope = argument as c1.I_2
                node.i = shape.a(drawScope.a.b(), drawScope.layoutDirection, drawScope)
                Unit
            }
            // Stores the result in the shared ObjectRef, so whoever holds the ref reads it after
            // invoke returns.
            18 -> {
                (receiver as Ref.ObjectRef<Any?>).element = c1.g_2.i(argument as androidx.compose.foundation.Z_2, p0_2.a)
                Unit
            }
            19 -> {
                // The item provider is read from the holder's value on each invoke, not captured
                // when this object was built.
                val itemProvider = (receiver as B0.K_2<*>).value as androidx.compose.foundation.lazy.grid.i_2
                val gridState = argument as androidx.compose.foundation.lazy.grid.x_2
                val visibleRange = gridState.d.f.value as Cm.k
                androidx.compose.foundation.lazy.grid.j_2(gridState,
                    itemProvider,
                    Hf.f_2(visibleRange, itemProvider),)
            }
            20 -> {
                val registry = receiver as K0.h
                val holder = argument as K0.f_2
                androidx.compose.foundation.lazy.layout.l0_2(registry, im.w_2.a, holder)
            }
            21 -> {
                val itemProvider = (receiver as B0.K_2<*>).value as androidx.compose.foundation.pager.q_2
                val pagerState = argument as PagerState
                androidx.compose.foundation.pager.r_2(pagerState, itemProvider, Hf.f_2(pagerState.s(), itemProvider))
            }
            22 -> {
                // Does nothing when the selection state's flag a is true or when the node is not
                // attached.
                if (!(receiver as TextFieldSelectionState).a) {
                    val node = (argument as androidx.compose.foundation.text.input.internal.Y_2).k
                    if (node.isAttached) {
                        androidx.compose.ui.focus.C_2.D0(node.f)
                    }
                }
                Unit
            }
            23 -> {
                val containerSize = ((argument as MutableState<*>).value as x1.l_2).a
                val manager = receiver as androidx.compose.foundation.text.selection.n0_2
                val selection = manager.g()
                if (selection != null) {
                    val handle = manager.f()
                    // Branch number the enum switch map assigns to the dragged handle
                    val branch = if (handle == null) -1 else androidx.compose.foundation.text.selection.o0_2.`$SwitchMap$androidx$compose$foundation$text$S_2`[handle.ordinal]
                    // Offset keeps its no-position default when there is no selection or no
                    // handle. Branch 1 uses selection.a and branch 2 uses selection.b. Branch 3
                    // throws for a cursor, and any other branch value throws through Bl.a_2.
                    if (branch != -1) {
                        if (branch != 1) {
                            if (branch != 2) {
                                if (branch != 3) {
                                    throw Bl.a_2(20)
                                }
                                throw IllegalStateException("SelectionContainer does not support cursor")
                            }
                            offset = androidx.compose.foundation.text.selection.p0_2.w(manager, containerSize, selection.b)
                        } else {
                            offset = androidx.compose.foundation.text.selection.p0_2.w(manager, containerSize, selection.a)
                        }
                    }
                }
                P0.b_2(offset)
            }
            24 -> {
                // UNDISPATCHED starts block on the calling thread and runs it up to its first
                // suspension before invoke returns Unit.
                val block = argument as suspend () -> Unit
                (receiver as CoroutineScope).launch(start = CoroutineStart.UNDISPATCHED) { block() }
                Unit
            }
            25 -> {
                val containerSize = ((argument as MutableState<*>).value as x1.l_2).a
                val manager = receiver as H0_2
                val position = manager.i()
                if (position != null) {
                    val text = manager.l()
                    if (text != null && text.b.length != 0) {
                        val handle = manager.r.value as androidx.compose.foundation.text.S_2?
                        // Branch number the enum switch map assigns to the dragged handle
                        val branch = if (handle == null) -1 else J0_2.`$SwitchMap$androidx$compose$foundation$text$S_2`[handle.ordinal]
                        if (branch != -1) {
                            val packedOffset: Long
                            // Branches 1 and 2 take the high 32 bits of manager.m().b, and branch
                            // 3 takes the low 32 bits. For example, 0x0000000500000009 gives 5 for
                            // branches 1 and 2 and gives 9 for branch 3.
                            if (branch != 1 && branch != 2) {
                                if (branch != 3) {
                                    throw Bl.a_2(20)
                                }
                                packedOffset = manager.m().b and 0xffffffffL
                            } else {
                                packedOffset = manager.m().b shr 32
                            }
                            val rawOffset = packedOffset.toInt()
                            val textFieldState: LegacyTextFieldState? = manager.d
                            if (textFieldState != null) {
                                val layoutResult = textFieldState.d()
                                if (layoutResult != null) {
                                    val textLayout = manager.d?.e()?.a
                                    if (textLayout != null) {
                                        // Maps the raw offset through manager.b.h, then clamps it
                                        // to 0 through the text length so the line lookup stays in
                                        // range; for example, 12 against a length of 10 becomes
                                        // 10.
                                        val transformedOffset = manager.b.h(rawOffset).coerceIn(0, textLayout.b.length)
                                        // x is the float whose bits sit in the high 32 bits of
                                        // layoutResult.d(position.a).
                                        val x = Float.fromBits((layoutResult.d(position.a) shr 32).toInt())
                                        val textLayoutResult = layoutResult.a
                                        val multiParagraph = textLayoutResult.b
                                        val line = multiParagraph.d(transformedOffset)
                                        val lineLeft = textLayoutResult.e(line)
                                        val lineRight = textLayoutResult.f(line)
                                        // Using min and max handles lines whose two bounds come in
                                        // either order; for example, bounds 80 and 20 clamp an x
                                        // of 100 to 80.
                                        val clampedX = x.coerceIn(Math.min(lineLeft, lineRight), Math.max(lineLeft, lineRight))
                                        // Sets the offset only when containerSize equals 0L, or
                                        // when x is no further from clampedX than half the high 32
                                        // bits of containerSize, halved as an integer. For
                                        // example, 201 allows a gap of 100. Otherwise the
                                        // no-position default is passed on.
                                        if (x1.l_2.b(containerSize, 0L)
                                            || !(Math.abs(x - clampedX) > (containerSize shr 32).toInt() / 2)) {
                                            val lineTop = multiParagraph.f(line)
                                            // Takes the midpoint between the values f and b give
                                            // for the line; for example, 40 and 60 give a centerY
                                            // of 50.
                                            val centerY = (multiParagraph.b(line) - lineTop) / 2 + lineTop
                                            // Packs clampedX's bits into the high 32 bits and
                                            // centerY's bits into the low 32 bits, the same halves
                                            // x was read from.
                                            offset = (clampedX.toRawBits().toLong() shl 32) or
                                                (centerY.toRawBits().toLong() and 0xffffffffL)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                P0.b_2(offset)
            }
            26 -> {
                (receiver as Sn.k<Any?>).n(argument)
                Unit
            }
            27 -> {
                val cardNumber = (argument as GiftCard).number
                val viewModel = receiver as GiftCardViewModel
                val basketId = viewModel.basketId
                if (basketId != null) {
                    // Without a basket id nothing happens. Otherwise applyGiftCard receives a
                    // kind-13 action, which adds the card number to the applied list when it is
                    // invoked.
                    viewModel.applyGiftCard(basketId, DeferredAction(13, viewModel, cardNumber))
                }
                Unit
            }
            // Only the first element is forwarded, so an empty list throws
            // IndexOutOfBoundsException.
            28 -> {
                (receiver as (Any?) -> Unit).invoke((argument as List<*>)[0])
                Unit
            }
            else -> {
                (argument as MutableState<String?>).value = receiver as String
                Unit
            }
        }
    }
}
