/*
 * Packs many small callbacks into one class: each constructor stores its arguments in the same
 * five untyped fields and fixes a kind number, and invoke switches on that number to cast the
 * fields back and run one behaviour. The behaviours cover promo and coupon results, gift message
 * outcomes, option rows, gift selection, a scroll step, cursor drawing, text field parameters,
 * image layout flags and alert dismissal. What a field means depends on the kind, so a branch only
 * works if the constructor for that kind filled each field with the type the branch casts to.
 */
package app.basket.ui

import androidx.compose.foundation.gestures.A0_2
import androidx.compose.foundation.gestures.o0_2
import androidx.compose.foundation.gestures.p0_2
import androidx.compose.foundation.gestures.w1_2
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.text.LegacyTextFieldState
import androidx.compose.foundation.text.input.internal.CursorAnimationState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.platform.T0_2
import app.alerts.AlertType
import app.bag.ApplyCouponCoroutine
import app.bag.CartComponent
import app.bag.CouponError
import app.bag.CouponResult
import app.bag.CouponSuccess
import app.bag.PromoCodeLoading
import app.bag.PromoCodeStatus
import app.cart.DeliveryOptionsComponent
import app.cart.GiftMessageState
import app.flow.update
import app.components.ShopProduct
import shop.DefaultProductComponent
import app.ui.compose2.StoreDetailScreen
import com.dorsazo.bbw.ui.nativeCommerce.components.HideState
import com.dorsazo.bbw.ui.nativeCommerce.components.ShowEvent
import kotlin.jvm.internal.Ref
import kotlin.math.floor
import kotlin.math.round
import kotlinx.coroutines.launch
import wm.n_2

class PromoCodeLambda : (Any?) -> Any? {
    /**
     * Chooses the branch in invoke: the typed constructors fix it at 10, 1, 3, 9, 5 or 2. Kinds 0,
     * 4, 6, 7 and 8 can only come from the constructor that takes kind as an argument, and any
     * value without its own branch, 10 included, falls to the else branch.
     */
    val kind: Int
    /**
     * These five fields have no fixed meaning, since each constructor assigns them in its own
     * order; check the constructor for a kind before reading or changing a field in that kind's
     * branch.
     */
    val label: Any?
    val stateA: Any?
    val stateB: Any?
    val callbackArg: Any?
    val handler: Any?

    constructor(
        label: MutableState<*>,
        stateA: MutableState<*>,
        stateB: MutableState<*>,
        callbackArg: MutableState<*>,
        handler: MutableState<*>,
    ) {
        // In the else branch of invoke, label is the banner state, stateA the pending flag, stateB
        // the count source, callbackArg the enabling flag and handler the result state.
        kind = 10
        this.label = label
        this.stateA = stateA
        this.stateB = stateB
        this.callbackArg = callbackArg
        this.handler = handler
    }

    constructor(
        viewModel: CartComponent,
        cartId: String,
        onResult: (PromoCodeStatus) -> Unit,
        label: MutableState<*>,
        stateA: MutableState<*>,
    ) {
        // Kind 1 starts a coupon request: the view model goes into callbackArg, the cart id into
        // stateB and the status callback into handler, the reverse of where kind 2 keeps its
        // callback.
        kind = 1
        callbackArg = viewModel
        stateB = cartId
        handler = onResult
        this.label = label
        this.stateA = stateA
    }

    constructor(
        deliveryOptions: DeliveryOptionsComponent,
        successMessage: String,
        errorMessage: String,
        label: MutableState<*>,
        stateA: MutableState<*>,
    ) {
        // The success text is kept in stateB and the error text in callbackArg, matching the true
        // and false branches of kind 3 in invoke.
        kind = 3
        handler = deliveryOptions
        stateB = successMessage
        callbackArg = errorMessage
        this.label = label
        this.stateA = stateA
    }

    constructor(
        layoutMode: androidx.compose.ui.layout.s_2,
        text: State<String>,
        label: MutableState<*>,
        stateA: MutableState<*>,
        handler: MutableState<*>,
    ) {
        // The branch for kind 9 writes only the measured size to handler; label and stateA receive
        // the two orientation flags.
        kind = 9
        stateB = layoutMode
        callbackArg = text
        this.label = label
        this.stateA = stateA
        this.handler = handler
    }

    constructor(stateB: Any?, callbackArg: Any?, handler: Any?, label: Any?, stateA: Any?, kind: Int) {
        // Every field is set exactly as given, so the caller must supply the field types that the
        // chosen kind's branch casts to.
        this.kind = kind
        this.stateB = stateB
        this.callbackArg = callbackArg
        this.handler = handler
        this.label = label
        this.stateA = stateA
    }

    constructor(
        onConfirm: () -> Any?,
        component: DefaultProductComponent,
        product: ShopProduct,
        lineItemId: String,
        ruleId: String,
    ) {
        // For kind 5, handler is the confirmation action, label the product component and stateA
        // the product; stateB and callbackArg hold the line item and rule ids that are passed on
        // to selectGift.
        kind = 5
        handler = onConfirm
        label = component
        stateA = product
        stateB = lineItemId
        callbackArg = ruleId
    }

    constructor(
        onStatus: (PromoCodeStatus) -> Unit,
        fallbackMessage: String,
        label: MutableState<*>,
        stateA: MutableState<*>,
        handler: MutableState<*>,
    ) {
        // Kind 2 handles the completion of promo and coupon requests; stateB holds the fallback
        // message used when the server sends none.
        kind = 2
        callbackArg = onStatus
        stateB = fallbackMessage
        this.label = label
        this.stateA = stateA
        this.handler = handler
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        // Every branch ends by returning Unit except kind 6, which returns whether an event was
        // obtained.
        when (kind) {
            0 -> {
                val status = p1 as PromoCodeStatus
                val message = label as MutableState<Any?>
                // The status picks the message source: CODE_APPLIED shows the success text from
                // stateB, NO_APPLICABLE_PROMOTION the text in callbackArg, and any other status
                // the text in handler, with the last two shown as errors.
                val banner = stateA as MutableState<Any?>
                // nanoTime keeps each banner event distinct from the previous one
                if (status == PromoCodeStatus.CODE_APPLIED) {
                    message.value = stateB as String
                    banner.value = Pair(ShowEvent(AlertType.SUCCESS), System.nanoTime().toInt())
                } else if (status == PromoCodeStatus.NO_APPLICABLE_PROMOTION) {
                    message.value = callbackArg as String
                    banner.value = Pair(ShowEvent(AlertType.ERROR), System.nanoTime().toInt())
                } else {
                    message.value = handler as String
                    banner.value = Pair(ShowEvent(AlertType.ERROR), System.nanoTime().toInt())
                }
            }
            1 -> {
                val code = p1 as String
                val onStatus = handler as (PromoCodeStatus) -> Unit
                val message = label as MutableState<Any?>
                val showError = stateA as MutableState<Any?>
                // CouponResultHandler receives the status callback, the message state and the
                // error flag, and it is passed to the coroutine as its result handler.
                val onResult = CouponResultHandler(onStatus, message, showError, 0)
                val viewModel = callbackArg as CartComponent
                val cartId = stateB as String
                // Loading is published before the launch, so whatever the coroutine writes later
                // comes after it and is not overwritten by it.
                viewModel.meltaToFlow.update {
                    PromoCodeLoading
                }
                viewModel.coroutineScope.launch(
                    block = ApplyCouponCoroutine(viewModel, cartId, code, onResult, null)
                )
            }
            2 -> {
                val result = p1 as CouponResult
                val onStatus = callbackArg as (PromoCodeStatus) -> Unit
                val showError = stateA as MutableState<Any?>
                // Success stores the applied code in label, clears the error flag and reports
                // CODE_APPLIED. A NO_APPLICABLE_PROMOTION error shows a message without calling
                // onStatus, and every other error only reports API_FAILED, leaving the states
                // unchanged.
                when (result) {
                    is CouponSuccess -> {
                        (label as MutableState<Any?>).value = result.appliedCode
                        showError.value = false
                        onStatus(PromoCodeStatus.CODE_APPLIED)
                    }

                    is CouponError -> {
                        when (result.apiStatus) {
                            PromoCodeStatus.NO_APPLICABLE_PROMOTION -> {
                                // The server message wins when present; an error whose
                                // errorMessage is null shows the fallback held in stateB instead.
                                val message = result.errorMessage ?: stateB as String
                                (handler as MutableState<Any?>).value = message
                                showError.value = true
                            }

                            else -> {
                                onStatus(PromoCodeStatus.API_FAILED)
                            }
                        }
                    }
                }
            }

            3 -> {
                val boolean = p1 as Boolean
                val deliveryOptions = handler as DeliveryOptionsComponent
                val giftMessageFlow = deliveryOptions.giftMessageFlow
                val applied = label as MutableState<Any?>
                val editing = stateA as MutableState<Any?>
                // Both outcomes clear the gift message input and leave edit mode; they differ only
                // in the snackbar type, its text and the applied flag.
                if (boolean) {
                    deliveryOptions.showSnackBar(AlertType.SUCCESS, stateB as String)
                    val giftMessageState = giftMessageFlow.value as GiftMessageState
                    giftMessageState.textInputBoxData = ""
                    StoreDetailScreen.ItemSpacing
                    applied.value = true
                    editing.value = false
                } else {
                    deliveryOptions.showSnackBar(AlertType.ERROR, callbackArg as String)
                    val giftMessageState = giftMessageFlow.value as GiftMessageState
                    giftMessageState.textInputBoxData = ""
                    StoreDetailScreen.ItemSpacing
                    applied.value = false
                    editing.value = false
                }
            }

            4 -> {
                val lazyColumn = p1 as LazyListScope
                // Emits one lazy row per element of stateB's list, passing the same list to both
                // the content-type and row builders, so a list of 3 options yields 3 items.
                val items = stateB as List<*>
                val size = items.size
                val contentType = OptionContentType(items, 2)
                val onSelect = label as n_2
                val onDismiss = stateA as () -> Any?
                val onFirstAction = callbackArg as n_2
                val onSecondAction = handler as n_2
                val rowContent = OptionRowContent(items, onFirstAction, onSecondAction, onSelect, onDismiss)
                lazyColumn.items(size, null, contentType, J0.c_2(rowContent, true, 2039820996))
            }

            5 -> {
                // True runs the confirmation action alone. False selects the product as a gift,
                // using the line item id and rule id, and then adds the product, in that order.
                if (p1 as Boolean) {
                    (handler as () -> Any?).invoke()
                } else {
                    val product = stateA as ShopProduct
                    val id = product.id
                    val giftCardInfo = product.giftCardInfo
                    val isGiftCard = product.isGiftCard
                    val component = label as DefaultProductComponent
                    component.selectGift(
                        id,
                        isGiftCard,
                        product.isMemberExclusive,
                        stateB as String,
                        callbackArg as String,
                        giftCardInfo
                    )
                    component.addItem(product)
                }
            }

            6 -> {
                val delta = p1 as Float
                val scrollLogic = stateB as A0_2
                // When no event is obtained nothing is updated and the branch returns false.
                // Otherwise the merged value replaces latest.element before it is read, and the
                // consumed amount and a flag derived from consumed minus delta are written into
                // the shared refs for the caller.
                val event = A0_2.g(scrollLogic.g as Sn.g_2)
                if (event != null) {
                    scrollLogic.h(event)
                    val latest = callbackArg as Ref.ObjectRef<p0_2>
                    val merged = latest.element.a(event)
                    latest.element = merged
                    val scrollable = label as w1_2
                    val consumed = scrollable.i(scrollable.g(merged.a))
                    (handler as Ref.FloatRef).element = consumed
                    val changed = !o0_2.a(consumed - delta)
                    (stateA as Ref.BooleanRef).element = changed
                }
                return event != null
            }

            7 -> {
                val drawScope = (p1 as R0.c_2) as c1.I_2
                drawScope.a()
                val alpha = (stateB as CursorAnimationState).c.d()
                // An alpha of exactly zero draws nothing at all.
                if (alpha != 0.0f) {
                    val selection = (handler as q1.w_2).b
                    val rangeConstant = l1.M_2.c
                    // The cursor offset comes from the upper 32 bits of the selection's packed
                    // value.
                    val cursorOffset = (callbackArg as q1.p_2).h((selection shr 32).toInt())
                    val layoutResult = (label as LegacyTextFieldState).d()
                    val cursorRect = if (layoutResult != null) {
                        layoutResult.a.c(cursorOffset)
                    } else {
                        P0.c_2(0.0f, 0.0f, 0.0f, 0.0f)
                    }
                    val cursorWidth = If.E0_2.b(floor(drawScope.V(androidx.compose.foundation.text.u0_2.a)), 1.0f)
                    val halfWidth = cursorWidth / 2
                    // The canvas width is the float whose bits sit in the upper 32 bits of the
                    // packed size value.
                    val canvasWidth = Float.fromBits((drawScope.a.b() shr 32).toInt())
                    val clampedX = If.E0_2.b(If.E0_2.c(cursorRect.a + halfWidth, canvasWidth - halfWidth), halfWidth)
                    // odd widths are centred on a half pixel, even widths on a whole one
                    val cursorX = if (cursorWidth.toInt() % 2 == 1) {
                        // For example, a width of 3 with clampedX at 10.7 gives 10.5, while a
                        // width of 2 gives round(10.7), which is 11.
                        floor(clampedX) + 0.5f
                    } else {
                        round(clampedX)
                    }
                    // Each point packs cursorX's bits in the upper 32 bits and a y coordinate's
                    // bits in the lower 32. Start uses the rectangle's b edge and end its d edge,
                    // both at the same x, so the cursor is a vertical line.
                    val start = (cursorX.toRawBits().toLong() shl 32) or (cursorRect.b.toRawBits().toLong() and 0xffffffffL)
                    val end = (cursorX.toRawBits().toLong() shl 32) or (cursorRect.d.toRawBits().toLong() and 0xffffffffL)
                    R0.e_2.B(drawScope, stateA as androidx.compose.ui.graphics.o_2, start, end, cursorWidth, alpha, 432)
                }
            }

            8 -> {
                val params = p1 as androidx.compose.foundation.text.input.internal.D_2
                // When current is null, e, f and g are all set to null rather than keeping earlier
                // values.
                val current = (callbackArg as androidx.compose.foundation.text.input.internal.e_2).a
                params.h_2 = stateB as q1.w_2
                params.i = handler as q1.j_2
                params.c = label as Bj.g_2
                params.d = stateA as androidx.compose.foundation.text.C_2
                params.e = current?.b
                params.f = current?.c
                params.g = if (current != null) {
                    c1.g_2.i(current, androidx.compose.ui.platform.LocalViewConfiguration) as T0_2
                } else {
                    null
                }
            }

            9 -> {
                val layoutCoordinates = p1 as LayoutCoordinates
                val size = layoutCoordinates.size
                // The flags and size are updated only while the text is empty; once it has any
                // characters, new measurements are ignored.
                if ((callbackArg as State<String>).value.length <= 0) {
                    val layoutMode = stateB as androidx.compose.ui.layout.s_2
                    val isWide = label as MutableState<Boolean>
                    val isTall = stateA as MutableState<Boolean>
                    // Crop marks a 200 by 100 box as wide and not tall, while Fit marks the same
                    // box as tall and not wide. The fill modes set fixed flags, and any other mode
                    // leaves both flags unchanged, though the size is still stored.
                    if (layoutMode == androidx.compose.ui.layout.ContentScale.Crop) {
                        isWide.value = size.width >= size.height
                        isTall.value = !isWide.value
                    } else if (layoutMode == androidx.compose.ui.layout.ContentScale.Fit) {
                        isWide.value = size.width <= size.height
                        isTall.value = !isWide.value
                    } else if (layoutMode == androidx.compose.ui.layout.ContentScale.FillWidth) {
                        isWide.value = true
                        isTall.value = false
                    } else if (layoutMode == androidx.compose.ui.layout.ContentScale.FillHeight) {
                        isWide.value = false
                        isTall.value = true
                    } else if (layoutMode == androidx.compose.ui.layout.ContentScale.FillBounds) {
                        isWide.value = true
                        isTall.value = true
                    }
                    (handler as MutableState<Any?>).value = Pair(size.width, size.height)
                }
            }

            else -> {
                val type = p1 as AlertType
                (label as MutableState<Any?>).value = Pair(HideState(), 0)
                val pending = stateA as MutableState<Boolean>

                var okApplied = false
                // If pending is already set, the result is true outright. Otherwise callbackArg
                // must be true and the type must be INFO with a value of at most 3 from If.Z6_2.c
                // for stateB, or WARNING with at most 2. So WARNING with 3 gives false, as does
                // any other alert type on this path.
                if (!pending.value) {
                    val shownCount = stateB as MutableState<*>
                    if ((type == AlertType.INFO && If.Z6_2.c(shownCount) <= 3 ||
                            type == AlertType.WARNING && If.Z6_2.c(shownCount) <= 2) &&
                        (callbackArg as MutableState<Boolean>).value
                    ) {
                        okApplied = true
                    }
                } else {
                    okApplied = true
                }
                (handler as MutableState<Any?>).value = okApplied
                // Pending is reset after its value is used, so each time the flag is set, only one
                // call takes the unconditional path.
                pending.value = false
            }
        }
        return Unit
    }
}
