/*
 * Supplies the body for each lazy list item: invoke takes a LazyItemScope, an index into items, a
 * Composer and a changed flag word, and kind chooses which body runs. Kinds 0 and 1 render the
 * PromoDisplayItem at that index through promoCodeItem, putting onSelect and a no-op callback in
 * opposite argument slots. Kind 2 renders a StyleVariants entry as a clickable row of image and
 * name that marks the selected index. The shared selectedIndex state holds a PromoUiState for
 * kinds 0 and 1 and a number for kind 2, so each instance must be paired with state of the
 * matching type.
 */
package app.basket.ui

import actions.SelectIndexAction
import androidx.compose.foundation.BorderKt
import androidx.compose.foundation.layout.J0_2
import androidx.compose.foundation.layout.RowMeasurePolicy
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import com.dorsazo.bbw.ui.nativeCommerce.components.ButtonStyle
import app.functions.ComposeHelpers
import app.listing2.StyleVariants
import promo.PromoUiState
import runtime.ComposeRuntimeOps
import app.support.AppText
import app.support.ImageSourceKt
import support.Theme
import app.theme.DesignSystem
import wallet.model.PromoDisplayItem

// kind selects which of the three lazy-list item contents this instance renders.
class ListItemContent : Function4<Any?, Any?, Any?, Any?, Any?> {
    /**
     * Taken from the caption argument; 0 and 1 pick the promo bodies, and every other value falls
     * to the style-variant row.
     */
    @JvmField val kind: Int
    /**
     * Indexed directly with the index the list passes, so that index must be in bounds or get
     * throws IndexOutOfBoundsException.
     */
    @JvmField val items: List<*>
    /**
     * For kind 2 it is captured in SelectIndexAction with the index and selectedIndex, and for
     * kinds 0 and 1 it is passed to promoCodeItem.
     */
    @JvmField val onSelect: Function1<Any?, Unit>
    @JvmField val selectedIndex: MutableState<*>

    constructor(displayPromos: List<*>, onPromoApplied: Function1<Any?, Unit>, appliedPromos: MutableState<*>, caption: Int) {
        kind = caption
        items = displayPromos
        onSelect = onPromoApplied
        selectedIndex = appliedPromos
    }

    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        when (kind) {
            0 -> {
                val scope = p1 as LazyItemScope
                val index = (p2 as Number).toInt()
                val composer = p3 as Composer
                val changed = (p4 as Number).toInt()
                var dirty: Int
                // If mask 6 is clear, h(scope) sets the scope bits (4 if true, 2 if false); if
                // mask 0x30 is clear, f(index) sets 32 or 16 in the same way.
                if ((changed and 6) == 0) {
                    dirty = (if ((composer as ComposerImpl).h(scope)) 4 else 2) or changed
                } else {
                    dirty = changed
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or if ((composer as ComposerImpl).f(index)) 32 else 16
                }
                // Trace: changed 0 with h and f both false gives dirty 2 or 16 = 18, and 18 and
                // 0x93 = 18, which is not 146, so shouldRun is true; dirty 146 would make it false
                // and leave the decision to V with bit 1.
                val shouldRun = (dirty and 0x93) != 146
                val firstBit = dirty and 1
                val impl = composer as ComposerImpl
                if (impl.V(firstBit, shouldRun)) {
                    val promo = items[index] as PromoDisplayItem
                    // The no-op callback is stored once: NoOpStringCallback.primary is written via
                    // p0 only when startGroupsAndRemember returns Composer.Empty, and later passes
                    // reuse the returned value.
                    var remembered = ComposeHelpers.startGroupsAndRemember(impl, -311765156, -425696119)
                    if (remembered === Composer.Empty) {
                        remembered = NoOpStringCallback.primary
                        impl.p0(remembered)
                    }
                    val noOp = remembered as Function1<*, *>
                    impl.s(false)
                    // For this kind, selectedIndex must hold a PromoUiState, and its appliedPromos
                    // decide what promoCodeItem receives.
                    val appliedPromos = (selectedIndex.value as PromoUiState).appliedPromos
                    // Here the no-op fills the second argument and onSelect the third; kind 1
                    // swaps those slots.
                    PromoCodeComponents.promoCodeItem(promo, noOp, onSelect, appliedPromos, impl, 48)
                    impl.s(false)
                } else {
                    impl.Y()
                }
                return Unit
            }
            1 -> {
                val scope = p1 as LazyItemScope
                val index = (p2 as Number).toInt()
                val composer = p3 as Composer
                val changed = (p4 as Number).toInt()
                var dirty: Int
                if ((changed and 6) == 0) {
                    dirty = (if ((composer as ComposerImpl).h(scope)) 4 else 2) or changed
                } else {
                    dirty = changed
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or if ((composer as ComposerImpl).f(index)) 32 else 16
                }
                val shouldRun = (dirty and 0x93) != 146
                val firstBit = dirty and 1
                val impl = composer as ComposerImpl
                if (impl.V(firstBit, shouldRun)) {
                    val promo = items[index] as PromoDisplayItem
                    var remembered = ComposeHelpers.startGroupsAndRemember(impl, -310659944, -425657366)
                    if (remembered === Composer.Empty) {
                        // Kind 1 stores NoOpStringCallback.secondary instead of primary, under its
                        // own group keys.
                        remembered = NoOpStringCallback.secondary
                        impl.p0(remembered)
                    }
                    val noOp = remembered as Function1<*, *>
                    impl.s(false)
                    val appliedPromos = (selectedIndex.value as PromoUiState).appliedPromos
                    // onSelect goes in the second slot and the no-op in the third, the reverse of
                    // kind 0.
                    PromoCodeComponents.promoCodeItem(promo, onSelect, noOp, appliedPromos, impl, 384)
                    impl.s(false)
                } else {
                    impl.Y()
                }
                return Unit
            }
            else -> {
                val scope = p1 as LazyItemScope
                val index = (p2 as Number).toInt()
                val composer = p3 as Composer
                val changed = (p4 as Number).toInt()
                var dirty: Int
                if ((changed and 6) == 0) {
                    dirty = (if ((composer as ComposerImpl).h(scope)) 4 else 2) or changed
                } else {
                    dirty = changed
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or if ((composer as ComposerImpl).f(index)) 32 else 16
                }
                val shouldRun = (dirty and 0x93) != 146
                val firstBit = dirty and 1
                val impl = composer as ComposerImpl
                if (impl.V(firstBit, shouldRun)) {
                    val variant = items[index] as StyleVariants
                    impl.e0(1435551011)
                    val selected = selectedIndex
                    // For this kind, selectedIndex holds a number, and the row counts as selected
                    // when that number equals the index; value 2 marks only item 2.
                    val isSelected = index == (selected.value as Number).toInt()
                    val companion = Modifier.Companion
                    val padded = androidx.compose.foundation.layout.c_2.G(J0_2.e(companion, 1.0f),
                        0.0f, Theme.spacing(impl).itemSpacing, 1)
                    val cornerRadius = ButtonStyle.CornerRadius
                    val clipped = androidx.compose.ui.draw.g_2.b(padded,
                        androidx.compose.foundation.shape.d_2.a(cornerRadius))
                    impl.e0(-1062061004)
                    val border: Modifier
                    // Only the selected row gets a 1f border in selectedBorder color, shaped with
                    // the same corner radius used for clipping; other rows add Modifier.Companion,
                    // which leaves clipped as it is.
                    if (isSelected) {
                        border = BorderKt.a(companion, 1f, DesignSystem.toColor(Theme.colors(impl).selectedBorder),
                            androidx.compose.foundation.shape.d_2.a(cornerRadius))
                    } else {
                        border = companion
                    }
                    impl.s(false)
                    val combined = clipped.then(border)
                    impl.e0(-1062046210)
                    // Trace: dirty bits 0x20 give (0x20 xor 0x30) = 16, not above 32, but (0x20
                    // and 0x30) = 32 makes it true; bits 0x10 give 32 and 16, so false; a set 0x40
                    // bit yields 112 > 32 and leaves the result to f(index).
                    val indexChanged = ((dirty and 0x70) xor 0x30) > 32 && impl.f(index) || (dirty and 0x30) == 32
                    val onSelect = this.onSelect
                    val changedAny = indexChanged or impl.h(onSelect)
                    var remembered = impl.S()
                    // SelectIndexAction(index, selected, onSelect) is rebuilt when the index test
                    // or h(onSelect) is true, or when S() is Composer.Empty, and it is stored via
                    // p0 before use.
                    if (changedAny || remembered === Composer.Empty) {
                        remembered = SelectIndexAction(index, selected, onSelect)
                        impl.p0(remembered)
                    }
                    val onClick = remembered as Function0<*>
                    impl.s(false)
                    val clickable = androidx.compose.foundation.v_2.l(combined, onClick, null, false, 15)
                    val verticalAlignment = androidx.compose.ui.Alignment.CenterVertically
                    // The row node uses Arrangement.Start with CenterVertically. Its setup follows
                    // the same order as a column node: the B() check, i0, m or s0 chosen by Q,
                    // then policy and locals, then the key hash when Q is true or S() differs,
                    // then the modifier.
                    val policy: RowMeasurePolicy = androidx.compose.foundation.layout.C0_2.a(
                        androidx.compose.foundation.layout.Arrangement.Start,
                        verticalAlignment, impl, 48
                    )
                    val hashCode = impl.R.hashCode()
                    val localMap = impl.n()
                    val materialized = impl.materialize(clickable)
                    val constructor = ComposeUiNode.Constructor
                    if (impl.B() == null) {
                        ComposeRuntimeOps.invalidApplier()
                    }
                    impl.i0()
                    if (impl.Q) {
                        impl.m(constructor)
                    } else {
                        impl.s0()
                    }
                    ComposeRuntimeOps.set(impl, policy, ComposeUiNode.SetMeasurePolicy)
                    ComposeRuntimeOps.set(impl, localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    if (impl.Q || impl.S() != hashCode) {
                        ComposeHelpers.updateCompositeKeyHash(hashCode, impl, hashCode, setKeyHash)
                    }
                    ComposeRuntimeOps.set(impl, materialized, ComposeUiNode.SetModifier)
                    val imageUrl = variant.variantImageUrl
                    val imageModifier = androidx.compose.foundation.layout.c_2.G(
                        androidx.compose.foundation.layout.c_2.G(J0_2.n(companion, 48f), 0.0f, Theme.spacing(impl).contentPadding, 1),
                        Theme.spacing(impl).contentPadding, 0.0f, 2
                    )
                    val name = variant.variantName
                    // variantName serves both as the image's second argument and as the visible
                    // text beside it.
                    ImageSourceKt.remoteImage(imageUrl, name, imageModifier, 0, null, null, 0.0f, false, null, impl, 0, 504)
                    val textStyle = Theme.typography(impl).label
                    AppText.text(name, androidx.compose.foundation.layout.c_2.G(companion, 0.0f, Theme.spacing(impl).contentPadding, 1),
                        textStyle, null, 0, 0, impl, 0, 56)
                    // s(true) closes the row node, and the s(false) after it closes the group
                    // opened by e0(1435551011).
                    impl.s(true)
                    impl.s(false)
                } else {
                    impl.Y()
                }
                return Unit
            }
        }
    }
}
