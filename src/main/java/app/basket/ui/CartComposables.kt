/*
 * Supplies several Compose content bodies from one class, choosing the body by mode and reading
 * the shared ObservableValue state inside it. Mode 0 renders a large CommerceButton whose click
 * handler wraps state. Mode 1 builds a node around a slot child, then a ChipRow of the ListState's
 * entries. Mode 2 renders SheetContent for a SheetModel. Modes 3 and 4 pass a Boolean to j_2.b,
 * and any other mode builds a row with a text and an L2_2 control bound to a Boolean. The state's
 * value type must match the mode, or the cast throws.
 */
package app.basket.ui

import androidx.compose.foundation.layout.J0_2
import androidx.compose.foundation.layout.RowMeasurePolicy
import androidx.compose.material3.L2_2
import androidx.compose.material3.o3_2
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import com.dorsazo.bbw.ui.nativeCommerce.components.ButtonSize
import com.dorsazo.bbw.ui.nativeCommerce.components.CommerceButton
import composables.SheetContent
import composables.StyleDefaults
import composables.StyleOverrides
import composables.StyleResolver
import composables.TextUnits
import composables.WidgetView
import handlers.ValueHandlers
import helpers.CompositeKeyHelper
import layoutslots.SlotChild
import runtime.NodeUpdates
import runtime.ObservableValue
import runtime.SlotMarker
import runtime.UiComposer
import sheet.SheetModel
import sheetui.SheetLambdas
import slots.SlotLambdas
import strings.AppStrings
import styles.StyleSet
import theme.ChipRow
import app.theme.Spacing
import transitions.ButtonLabels
import transitions.StateSetters
import transitions.TransitionSpecs
import uinode.NodeSetters
import viewstate.ListState
import widgets.WidgetModel

// One class serves several composable bodies; mode picks which one runs
class CartComposables(val mode: Int, val state: ObservableValue) : (Any?, Any?, Any?) -> Any? {

    /**
     * The receiver, composer and changed arguments arrive untyped and are cast per mode. Every
     * branch returns Unit.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(receiver: Any?, composerArg: Any?, changedArg: Any?): Any? {
        when (mode) {
            0 -> {
                val composer = composerArg as UiComposer
                val changed = (changedArg as Number).toInt()
                // Example: for changed = 16, 16 and 0x11 is 16, so H() is consulted and Y() runs
                // in place of the body when it returns true. For changed = 17 or 0 the masked
                // value is 17 or 0, so the body always runs.
                if ((changed and 0x11) == 16 && (composer as ComposerImpl).H()) {
                    (composer as ComposerImpl).Y()
                } else {
                    val size = ButtonSize.LargeDefault
                    val label = AppStrings.get(composer).actionLabel()
                    val fullWidth = J0_2.e(Modifier.Companion, 1.0f)
                    val large = Spacing.of(composer).large
                    val medium = Spacing.of(composer).medium
                    // The Spacing values reach c_2.H in the order medium, large, medium, medium,
                    // after the 1.0f result of J0_2.e.
                    val padded = androidx.compose.foundation.layout.c_2.H(
                        fullWidth, Spacing.of(composer).medium, large,
                        Spacing.of(composer).medium, medium
                    )
                    val impl = composer as ComposerImpl
                    // Each remembered block in this class opens e0 with its own literal key, and
                    // here it is paired with the s(false) call that comes before the button
                    // renders.
                    impl.e0(1866611862)
                    var remembered = impl.S()
                    // A new StateAction is built and handed to p0 only when S() returns
                    // SlotMarker.EMPTY. Any other object S() returns is cast and used as the click
                    // handler as it is.
                    if (remembered === SlotMarker.EMPTY) {
                        remembered = StateAction(12, state)
                        impl.p0(remembered)
                    }
                    val onClick = remembered as () -> Unit
                    impl.s(false)
                    CommerceButton.render(size, label, padded, false, false, onClick, impl, 196614, 24)
                }
                return Unit
            }
            1 -> {
                // Only this mode uses the receiver, which must be a SlotChild. No early-out check
                // on the changed value runs here, so the whole body runs on each call.
                val child = receiver as SlotChild
                val composer = composerArg as UiComposer
                (changedArg as Number).toInt()
                val companion = Modifier.Companion
                val measurePolicy = androidx.compose.foundation.layout.u_2.d(androidx.compose.ui.Alignment.TopStart, false)
                val impl = composer as ComposerImpl
                val keyHash = impl.R.hashCode()
                val localMap = impl.n()
                val materialized = composer.materialize(companion)
                val factory = NodeSetters.factory
                // If B() is null, failInvalidApplier runs and a NullPointerException follows, so
                // none of the node steps below run in that case.
                if (impl.B() == null) {
                    NodeUpdates.failInvalidApplier()
                    throw NullPointerException()
                }
                impl.i0()
                // Q chooses between handing the node factory to m and calling s0. The same Q also
                // forces the key hash update below.
                if (impl.Q) {
                    impl.m(factory)
                } else {
                    impl.s0()
                }
                // The measure policy, local map, key hash and materialized modifier are pushed in
                // this order before the child's WidgetModel renders, and s(true) follows that
                // render.
                NodeUpdates.update(composer, measurePolicy, NodeSetters.setMeasurePolicy)
                NodeUpdates.update(composer, localMap, NodeSetters.setLocalMap)
                val setKeyHash = NodeSetters.setKeyHash
                // Example: with Q false and S() already equal to keyHash, updateKeyHash is
                // skipped. If Q is true or the two values differ, it runs.
                if (impl.Q || impl.S() != keyHash) {
                    CompositeKeyHelper.updateKeyHash(keyHash, impl, keyHash, setKeyHash)
                }
                NodeUpdates.update(composer, materialized, NodeSetters.setModifier)
                WidgetView.render(child.content as WidgetModel, composer, 0)
                impl.s(true)
                // state is read on every call and must hold a ListState. Its entries feed the chip
                // row, which is rendered after s(true).
                val entries = (state.getValue() as ListState).entries
                impl.e0(-1805031343)
                var remembered = impl.S()
                // ValueHandlers(9) is created only when S() returns SlotMarker.EMPTY. Otherwise
                // the returned object is cast and passed to ChipRow as the handler.
                if (remembered === SlotMarker.EMPTY) {
                    remembered = ValueHandlers(9)
                    impl.p0(remembered)
                }
                val handler = remembered as (Any?) -> Any?
                impl.s(false)
                ChipRow.render(entries, null, handler, SlotLambdas.itemContent, composer, 3456)
                return Unit
            }
            2 -> {
                val composer = composerArg as UiComposer
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) == 16 && (composer as ComposerImpl).H()) {
                    (composer as ComposerImpl).Y()
                } else {
                    // state must hold a SheetModel here. The style is rebuilt on each pass from
                    // StyleSet(1, primary, secondary) through StyleResolver.resolve.
                    val sheet = state.getValue() as SheetModel
                    val primary = StyleDefaults.primary()
                    val secondary = StyleOverrides.secondary()
                    SheetContent.render(sheet, null, StyleResolver.resolve(StyleSet(1, primary, secondary)), SheetLambdas.content, composer, 3072, 2)
                }
                return Unit
            }
            3 -> {
                val composer = composerArg as UiComposer
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) == 16 && (composer as ComposerImpl).H()) {
                    (composer as ComposerImpl).Y()
                } else {
                    // Modes 3 and 4 share this shape and differ only in the e0 key, the
                    // TransitionSpecs argument (4 or 5) and the label lambda given to j_2.b. Both
                    // read a Boolean from state.
                    val value = state.getValue() as Boolean
                    val impl = composer as ComposerImpl
                    impl.e0(697494215)
                    var remembered = impl.S()
                    if (remembered === SlotMarker.EMPTY) {
                        remembered = TransitionSpecs(4)
                        impl.p0(remembered)
                    }
                    val transition = remembered as (Any?) -> Any?
                    impl.s(false)
                    androidx.compose.animation.j_2.b(value, null, transition, null, null, null, ButtonLabels.firstLabel, impl, 1573248)
                }
                return Unit
            }
            4 -> {
                val composer = composerArg as UiComposer
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) == 16 && (composer as ComposerImpl).H()) {
                    (composer as ComposerImpl).Y()
                } else {
                    val value = state.getValue() as Boolean
                    val impl = composer as ComposerImpl
                    impl.e0(1155719190)
                    var remembered = impl.S()
                    if (remembered === SlotMarker.EMPTY) {
                        remembered = TransitionSpecs(5)
                        impl.p0(remembered)
                    }
                    val transition = remembered as (Any?) -> Any?
                    impl.s(false)
                    androidx.compose.animation.j_2.b(value, null, transition, null, null, null, ButtonLabels.secondLabel, impl, 1573248)
                }
                return Unit
            }
            else -> {
                val composer = composerArg as UiComposer
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) == 16 && (composer as ComposerImpl).H()) {
                    (composer as ComposerImpl).Y()
                } else {
                    // The row modifier starts from J0_2.e with 1.0f, then J0_2.n with 30f. The
                    // measure policy comes from C0_2.a with SpaceEvenly and CenterVertically.
                    val rowModifier = J0_2.n(J0_2.e(Modifier.Companion, 1.0f), 30f)
                    val policy: RowMeasurePolicy = androidx.compose.foundation.layout.C0_2.a(
                        androidx.compose.foundation.layout.Arrangement.SpaceEvenly,
                        androidx.compose.ui.Alignment.CenterVertically, composer, 54
                    )
                    // The node setup matches mode 1: a null B() throws, Q picks m(factory) or
                    // s0(), and the key hash is pushed only when Q is set or S() differs.
                    val impl = composer as ComposerImpl
                    val keyHash = impl.R.hashCode()
                    val localMap = impl.n()
                    val materialized = composer.materialize(rowModifier)
                    val factory = NodeSetters.factory
                    if (impl.B() == null) {
                        NodeUpdates.failInvalidApplier()
                        throw NullPointerException()
                    }
                    impl.i0()
                    if (impl.Q) {
                        impl.m(factory)
                    } else {
                        impl.s0()
                    }
                    NodeUpdates.update(composer, policy, NodeSetters.setMeasurePolicy)
                    NodeUpdates.update(composer, localMap, NodeSetters.setLocalMap)
                    val setKeyHash = NodeSetters.setKeyHash
                    if (impl.Q || impl.S() != keyHash) {
                        CompositeKeyHelper.updateKeyHash(keyHash, impl, keyHash, setKeyHash)
                    }
                    NodeUpdates.update(composer, materialized, NodeSetters.setModifier)
                    // The fixed label is emitted at 16 sp before the state-bound control.
                    val fontSize = TextUnits.sp(16)
                    o3_2.b(
                        "Show Long Text", null, 0L, fontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, null, composer, 3078, 0, 131062
                    )
                    // The control shows state's current Boolean. Its handler, StateSetters(18,
                    // state), is built only when S() returns SlotMarker.EMPTY and holds that same
                    // state.
                    val checked = state.getValue() as Boolean
                    impl.e0(1408327362)
                    var remembered = impl.S()
                    if (remembered === SlotMarker.EMPTY) {
                        remembered = StateSetters(18, state)
                        impl.p0(remembered)
                    }
                    val onCheckedChange = remembered as (Any?) -> Any?
                    impl.s(false)
                    L2_2.a(checked, onCheckedChange, null, null, false, null, null, composer, 48, 124)
                    // s(true) comes after both children, closing the node setup that began with
                    // i0.
                    impl.s(true)
                }
                return Unit
            }
        }
    }
}
