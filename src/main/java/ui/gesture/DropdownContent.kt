/*
 * Three composable bodies share one class, and caseIndex, set by whichever secondary constructor
 * ran, picks the body that d runs. Case 0 remembers a finish callback and drives the inner
 * transition of a CombinedTransition over the receiver modifier. Case 1 lays out a full-width,
 * padded ProductOptionsHeader from a ProductOptionsState. Case 2 builds the anchor row of an
 * exposed dropdown box and then its menu of options. Every constructor packs its arguments into
 * the same six generic fields, so the casts in each branch of d must match the constructor that
 * set caseIndex.
 */
package ui.gesture

import androidx.compose.runtime.MutableState
import If.E0_2
import Jf.N4_2
import Jf.w4_2
import Z0.E_2
import androidx.compose.foundation.layout.C0_2
import androidx.compose.foundation.layout.J0_2
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.material3.G0_2
import androidx.compose.material3.w0
import androidx.compose.material3.z0_2
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.materialize
import com.dorsazo.bbw.ui.nativeCommerce.components.ProductOptionsHeader
import com.dorsazo.bbw.ui.nativeCommerce.components.StateAction
import menu.OptionListContent
import product.ProductOptionsState
import app.functions.*
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.painterResource

/**
 * Composable content lambdas sharing one class; [caseIndex] selects the body:
 * 0 renders a nested transition, 1 renders a product options header item and
 * 2 renders the content of an exposed dropdown menu box.
 */
class DropdownContent private constructor(
    val caseIndex: Int,
    val state: Any?,
    val placeholder: Any?,
    val enabled: Boolean,
    val expanded: Any?,
    val options: Any?,
    val onSelect: hm.e_2<*>
) : wm.o_2<Any?, Any?, Any?, Any?> {

    /**
     * In case 0, state holds the CombinedTransition, placeholder the TransitionType, expanded the
     * finished flags array, options the finish callback and onSelect the content lambda.
     */
    constructor(
        transition: CombinedTransition,
        type: TransitionType,
        enabled: Boolean,
        finished: BooleanArray,
        onFinished: wm.a_2<*>,
        content: J0.c_2
    ) : this(0, transition, type, enabled, finished, onFinished, content)

    /**
     * In case 1, state is the product, placeholder the title, expanded holds onSecondary, options
     * onPrimary and onSelect onTertiary. Case 1 passes them to ProductOptionsHeader in primary,
     * secondary, tertiary order.
     */
    constructor(
        product: ProductOptionsState,
        title: String,
        enabled: Boolean,
        onPrimary: wm.a_2<*>,
        onSecondary: wm.a_2<*>,
        onTertiary: wm.a_2<*>
    ) : this(1, product, title, enabled, onSecondary, onPrimary, onTertiary)

    /**
     * In case 2 the fields keep their plain meanings: state is the selected-text state, expanded
     * the menu-open state, options the option list and onSelect the selection callback.
     */
    constructor(
        enabled: Boolean,
        selected: MutableState<*>,
        placeholder: String,
        expanded: MutableState<*>,
        options: List<*>,
        onSelect: wm.k<*, *>
    ) : this(2, selected, placeholder, enabled, expanded, options, onSelect)

    override fun d(receiver: Any?, composerArg: Any?, changedArg: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val thisModifier = receiver as androidx.compose.ui.Modifier
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                val impl = composer as ComposerImpl
                // Bits 6 of changed describe the receiver. When both bits are clear, the modifier
                // is compared through impl.h, and 4 (different) or 2 (same) is added, so the next
                // check can decide whether to skip.
                val dirty = if ((changed and 6) == 0) changed or (if (impl.h(thisModifier)) 4 else 2) else changed
                // When the masked bits equal 18 and impl.H() holds, impl.Y() runs instead of the
                // body.
                if ((dirty and 0x13) == 18 && impl.H()) {
                    impl.Y()
                } else {
                    val transition = (state as CombinedTransition).inner as CombinedTransition
                    impl.e0(1550620381)
                    val finished = expanded as BooleanArray
                    val finishedChanged = impl.j(finished)
                    val onFinished = options as wm.a_2<*>
                    // The finish action is rebuilt when either the finished array or the callback
                    // reports a change, so a previous callback is not kept in the slot.
                    val invalid = finishedChanged or impl.h(onFinished)
                    var finishAction = impl.S()
                    // Composer.Empty is compared by identity as the marker for a slot with nothing
                    // stored yet.
                    if (invalid || finishAction === Composer.Empty) {
                        // The action is built over the finished array and the callback, then
                        // stored so that later compositions reuse it until one of those two
                        // changes.
                        finishAction = FinishOnceAction(finished, onFinished, 1)
                        impl.p0(finishAction)
                    }
                    val onDone = finishAction as wm.a_2<*>
                    impl.s(false)
                    // The content lambda is wrapped together with the receiver modifier in
                    // TransitionContent kind 0. The transition then animates with the
                    // TransitionType from placeholder and with enabled as its second argument.
                    val wrapped = J0.d_2.e(-2013106012, TransitionContent(0, onSelect as J0.c_2, thisModifier), impl)
                    val isEnabled = enabled
                    transition.animate(placeholder as TransitionType, isEnabled, onDone, wrapped, impl, 3072)
                }
                return hm.A_2.a
            }
            1 -> {
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                val impl = composer as ComposerImpl
                if ((changed and 0x11) == 16 && impl.H()) {
                    impl.Y()
                } else {
                    val fillWidth = J0_2.e(androidx.compose.ui.Modifier.P0_3, 1.0f)
                    // Every e0 call in this class is closed by a later s call, and edits that add
                    // or remove branches must keep that pairing.
                    impl.e0(-1599507308)
                    val spacing = impl.l(kb.d_2.c) as kb.c_2
                    impl.s(false)
                    // The full-width modifier is padded with the j value of the spacing object
                    // read from kb.d_2.c before it reaches the header.
                    val padded = androidx.compose.foundation.layout.c_2.G(fillWidth, 0.0f, spacing.j, 1)
                    val product = state as ProductOptionsState
                    val isSelected = product.isSelected
                    val isAvailable = product.isAvailable
                    val onPrimary = options as wm.a_2<*>
                    ProductOptionsHeader(
                        padded,
                        placeholder as String,
                        isSelected,
                        product.label,
                        enabled,
                        isAvailable,
                        onPrimary,
                        expanded as wm.a_2<*>,
                        onSelect as wm.a_2<*>,
                        composer,
                        0
                    )
                }
                return hm.A_2.a
            }
            else -> {
                val scope = receiver as w0
                val composer = composerArg as Composer
                var changed = (changedArg as Number).toInt()
                val impl = composer as ComposerImpl
                // This works as in case 0, but when bit 8 is set the scope is compared with impl.j
                // instead of impl.h before 4 or 2 is added.
                if ((changed and 6) == 0) {
                    changed = changed or (if (if ((changed and 8) == 0) impl.h(scope) else impl.j(scope)) 4 else 2)
                }
                if ((changed and 0x13) == 18 && impl.H()) {
                    impl.Y()
                } else {
                    val modifier = androidx.compose.ui.Modifier.P0_3
                    // The anchor starts from the base modifier through J0_2.g and c_2.G with the
                    // theme's d value, and is tied to scope.a. A pointer handler built from
                    // scope.g, scope.h and the expanded flag is then attached both directly and
                    // through B5.e_2 with scope.c to scope.f.
                    val anchor = androidx.compose.ui.focus.c_2.k(
                        androidx.compose.foundation.layout.c_2.G(J0_2.g(modifier, 53), w4_2.d(composer).d, 0.0f, 2),
                        scope.a
                    )
                    val menuExpanded = scope.b
                    val pointerHandler = Vi.v_2(1, scope.g, scope.h, menuExpanded)
                    val rowModifier = anchor.then(
                        j1.l_2.b(
                            E_2.c(modifier, pointerHandler, z0_2(pointerHandler, null)),
                            false,
                            B5.e_2(menuExpanded, scope.c, scope.d, scope.e, pointerHandler, scope.f)
                        )
                    )
                    // The row places children from the start and centres them vertically. The
                    // steps below emit the row node: when impl.Q is true they create it through
                    // c1.k.b, otherwise they reuse the existing node, and then they set its
                    // measure policy, locals, key hash and modifier.
                    val rowPolicy = C0_2.a(androidx.compose.foundation.layout.Arrangement.Start, androidx.compose.ui.Alignment.CenterVertically, composer, 48)
                    val compositeKeyHash = impl.R.hashCode()
                    val localMap = impl.n()
                    val materialized = composer.materialize(rowModifier)
                    val constructor = c1.k.b
                    // A null impl.B() stops with a NullPointerException before any node is
                    // emitted.
                    if (impl.B() == null) {
                        B0.b_2.u()
                        throw NullPointerException()
                    }
                    impl.i0()
                    if (impl.Q) {
                        impl.m(constructor)
                    } else {
                        impl.s0()
                    }
                    B0.b_2.A(composer, rowPolicy, c1.k.g)
                    B0.b_2.A(composer, localMap, c1.k.f)
                    val setCompositeKeyHash = c1.k.j
                    // The key hash is written only for a new node or when the slot holds a
                    // different value.
                    if (impl.Q || impl.S() != compositeKeyHash) {
                        Zc.f_2.y(compositeKeyHash, impl, compositeKeyHash, setCompositeKeyHash)
                    }
                    B0.b_2.A(composer, materialized, c1.k.d)
                    val selected = state as MutableState<Any?>
                    // For example, with an empty selection and placeholder "Choose", the row shows
                    // "Choose" in colors.s. Once "Red" is selected it shows "Red" in Gray900. When
                    // disabled, it uses colors.e whatever the text.
                    var text = selected.value as String
                    // Shows the placeholder while nothing is selected.
                    if (text.length == 0) {
                        text = placeholder as String
                    }
                    val textStyle = w4_2.e(composer).q
                    val selectedText = selected.value as String
                    impl.e0(-368208663)
                    val isEnabled = enabled
                    val textColor: Z4.b_2
                    if (isEnabled) {
                        impl.e0(148481196)
                        if (selectedText.length == 0) {
                            impl.e0(1573113757)
                            val colors = impl.l(kb.d_2.a) as kb.b_2
                            impl.s(false)
                            textColor = colors.s
                        } else {
                            textColor = hb.e_2.Gray900.a
                        }
                        impl.s(false)
                    } else {
                        impl.e0(148625656)
                        impl.e0(1573113757)
                        val colors = impl.l(kb.d_2.a) as kb.b_2
                        impl.s(false)
                        textColor = colors.e
                        impl.s(false)
                    }
                    impl.s(false)
                    // The text is drawn with the theme's q style combined with the color chosen
                    // above.
                    N4_2.a(text, null, Z4.g_2.a(textStyle, null, 0.0f, 0.0f, 0.0f, textColor, false, false, 239), null, 0, 0, composer, 0, 58)
                    if (!(1.0f > 0.0)) {
                        k0.a_2.a("invalid weight; must be greater than zero")
                    }
                    // A spacer of weight 1 with fill set takes the width the text leaves, which
                    // pushes the icon to the end of the row.
                    androidx.compose.foundation.layout.c_2.h(
                        composer,
                        modifier.then(LayoutWeightElement(E0_2.c(1.0f, Float.MAX_VALUE), true))
                    )
                    val expandedState = expanded as MutableState<Any?>
                    // The icon resource follows the expanded state. Its tint is the theme color q
                    // when enabled and s when disabled.
                    val icon = painterResource(if (expandedState.value as Boolean) 2131230874 else 2131230872, composer, 0)
                    val tint: Long
                    if (isEnabled) {
                        impl.e0(-411318906)
                        tint = kb.d_2.g(w4_2.c(composer).q)
                    } else {
                        impl.e0(-411317819)
                        tint = kb.d_2.g(w4_2.c(composer).s)
                    }
                    impl.s(false)
                    G0_2.b(icon, null, modifier, tint, composer, 432, 0)
                    // s(true) closes the row node opened above, so the menu below is emitted
                    // outside the row.
                    impl.s(true)
                    val isExpanded = expandedState.value as Boolean
                    impl.e0(282445087)
                    // The dismiss action is created only for an empty slot and is then reused, so
                    // it stays built over the first expandedState object it received.
                    var dismissAction = impl.S()
                    if (dismissAction === Composer.Empty) {
                        dismissAction = StateAction(13, expandedState)
                        impl.p0(dismissAction)
                    }
                    val onDismiss = dismissAction as wm.a_2<*>
                    impl.s(false)
                    // The menu opens from the expanded flag and closes through onDismiss. Its
                    // background is the theme's K color on a rectangle, it uses an 8 corner shape,
                    // and its items come from OptionListContent, which gets the list, the callback
                    // and both states. The last flag shifts the scope's change bits up by three:
                    // changed 4 gives 6 or 32, which is 38.
                    scope.a(
                        isExpanded,
                        onDismiss,
                        androidx.compose.foundation.v_2.h(modifier, kb.d_2.g(w4_2.c(composer).K), RectangleShape),
                        null,
                        false,
                        androidx.compose.foundation.shape.d_2.a(8),
                        0L,
                        0.0f,
                        0.0f,
                        null,
                        J0.d_2.e(
                            -334156328,
                            OptionListContent(options as List<*>, onSelect as wm.k<*, *>, selected, expandedState, 18),
                            composer
                        ),
                        composer,
                        48,
                        6 or ((changed shl 3) and 0x70)
                    )
                }
                return hm.A_2.a
            }
        }
    }
}
