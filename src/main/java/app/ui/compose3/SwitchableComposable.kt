/*
 * Implements several composable bodies behind one three-argument function, chosen by mode, with
 * the composer always passed as the second argument. Mode 0 caches two action wrappers and renders
 * a search bar. Mode 2 forwards two composable lambdas and a float. Mode 1 builds and returns a
 * scroll Modifier for a text field scroller position and ignores the third argument. Every other
 * mode emits a pull-to-refresh box that holds a refresh indicator and an inner column for the
 * secondary content. primary, secondary and enabled change meaning with the mode, and each branch
 * casts them to the types it needs.
 */
package app.ui.compose3

import androidx.compose.foundation.gestures.DefaultScrollableState
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.foundation.gestures.a1_2
import androidx.compose.foundation.layout.ColumnMeasurePolicy
import androidx.compose.foundation.layout.J0_2
import androidx.compose.foundation.text.E0_2
import androidx.compose.foundation.text.TextFieldScrollerPosition
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.Modifier
import app.actions.ActionLambda
import app.compose.ComposerHelper
import app.components.ComposeSetter
import app.functions.ComposerConstants
import app.functions.ComposerHandle
import app.functions.ComposerHelpers
import app.gesture.ComposableLambda
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.ui.materialize
import androidx.compose.ui.zIndex
import app.functions.UiNodeSetters
import app.pullrefresh.RefreshIndicators
import app.pullrefresh.RefreshState
import app.scroll.ScrollDeltaLambda
import app.state.StateDeltaLambda
import app.theme.ColorPalette
import app.theme.DesignSystem
import app.unit.ConstraintsUtil
import app.unit.Direction
import app.util.SupportUtils
import app.functions.*

class SwitchableComposable(
    val mode: Int,
    val primary: Any,
    val secondary: Any,
    val enabled: Boolean
) : (Any?, Any?, Any?) -> Any? {

    // mode 0: two Function0 callbacks + enabled
    constructor(onClick: () -> Unit, onFocus: () -> Unit, enabled: Boolean) :
            this(0, onClick, onFocus, enabled)

    // mode 2: two composable lambdas + flag that pins the value to 1
    constructor(targetState: Boolean, onStateChange: ComposableLambda, content: ComposableLambda) :
            this(2, onStateChange, content, targetState)

    // Only mode 1 returns a value the caller uses, the Modifier, while the other branches return
    // Unit. Every mode other than 0, 1 and 2 takes the last branch.
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? = when (mode) {
        0 -> {
            val composer = p2 as ComposerHandle
            val changedFlags = (p3 as Number).toInt()
            val impl = composer as ComposerImpl
            // The test holds when bit 4 is set and bit 0 is clear: 16 gives 16 and passes, while
            // 17 gives 17 and fails. Only then, and only if H() also returns true, is Y() called
            // in place of the whole body.
            if ((changedFlags and 0x11) == 16 && impl.H()) {
                impl.Y()
            } else {
                impl.e0(754049008)
                val onPrimary = primary as () -> Unit
                val primaryChanged = impl.h(onPrimary)
                var primaryAction = impl.S()
                val empty = ComposerConstants.empty
                // A new ActionLambda is built and stored through p0 when h reports onPrimary as
                // changed or when S() yields the empty marker. Otherwise the object returned by
                // S() is reused, so the wrapper keeps its identity across calls.
                if (primaryChanged || primaryAction === empty) {
                    primaryAction = ActionLambda(22, onPrimary)
                    impl.p0(primaryAction)
                }
                val primaryCallback = primaryAction as () -> Unit
                impl.s(false)
                impl.e0(754050704)
                val onSecondary = secondary as () -> Unit
                val secondaryChanged = impl.h(onSecondary)
                var secondaryAction = impl.S()
                // The same reuse rule applies as for the primary wrapper, with its own
                // ActionLambda code.
                if (secondaryChanged || secondaryAction === empty) {
                    secondaryAction = ActionLambda(23, onSecondary)
                    impl.p0(secondaryAction)
                }
                val secondaryCallback = secondaryAction as () -> Unit
                impl.s(false)
                // The search bar receives the cached wrappers, not the raw lambdas.
                ComposeSetter.searchBar(
                    primaryCallback,
                    secondaryCallback,
                    null,
                    enabled,
                    impl,
                    0,
                    4
                )
            }
            Unit
        }
        2 -> {
            val progress = (p1 as Number).toFloat()
            val composer = p2 as ComposerHandle
            var changedFlags = (p3 as Number).toInt()
            // When bits 1 and 2 are both clear, 4 is added if e(progress) is true and 2 otherwise,
            // so 0 becomes 4 or 2. Bits that are already set are kept.
            if ((changedFlags and 6) == 0) {
                changedFlags = changedFlags or if ((composer as ComposerImpl).e(progress)) 4 else 2
            }
            // Under mask 0x13, only a value with bits 1 and 4 set and bit 0 clear equals 18: flags
            // of 18 give false, while 19 or 20 give true.
            val shouldRun = (changedFlags and 0x13) != 18
            val impl = composer as ComposerImpl
            if (impl.V(changedFlags and 1, shouldRun)) {
                // With enabled false, a progress of 0.4 is passed on as 0.4.
                val value = if (enabled) 1.0f else progress
                androidx.compose.material.I_2.d(
                    primary as ComposableLambda,
                    secondary as ComposableLambda,
                    value,
                    impl,
                    0
                )
            } else {
                impl.Y()
            }
            Unit
        }
        1 -> {
            val composer = p2 as ComposerHandle
            val impl = composer as ComposerImpl
            impl.e0(805428266)
            // The layout direction is read from the composition local and reduced to 1 for
            // right-to-left and 0 otherwise.
            val isRtl = if (impl.l(androidx.compose.ui.platform.LocalLayoutDirection) == Direction.Rtl) 1 else 0
            val scrollerPosition = primary as TextFieldScrollerPosition
            val orientationState = scrollerPosition.f
            // This is true for a vertical orientation, or for a horizontal one when the layout is
            // left-to-right. Only horizontal in right-to-left gives false.
            val reverseDirection = orientationState.value as Orientation == Orientation.Vertical || isRtl == 0
            val positionChanged = impl.h(scrollerPosition)
            var deltaHandler = impl.S()
            val empty = ComposerConstants.empty
            if (positionChanged || deltaHandler === empty) {
                deltaHandler = ScrollDeltaLambda(scrollerPosition, 28)
                impl.p0(deltaHandler)
            }
            // The handler is rebuilt whenever h reports the scroller position as changed. It then
            // goes through rememberUpdatedValue, and the result is what the StateDeltaLambda
            // captures.
            val latestHandler = ComposerHelpers.rememberUpdatedValue(deltaHandler as (Any?) -> Any?, impl)
            var scrollState = impl.S()
            // The DefaultScrollableState is created only when S() yields the empty marker, not
            // when the position changes. It therefore keeps the StateDeltaLambda built from the
            // first latestHandler value.
            if (scrollState === empty) {
                val onDelta = StateDeltaLambda(19, latestHandler)
                val created = DefaultScrollableState(onDelta)
                impl.p0(created)
                scrollState = created
            }
            val scrollable = scrollState as ScrollableState
            // Boolean or does not short-circuit, so both h calls run on every pass, and the
            // wrapper is rebuilt if either input changed.
            val wrapperChanged = impl.h(scrollable) or impl.h(scrollerPosition)
            var wrapped = impl.S()
            if (wrapperChanged || wrapped === empty) {
                wrapped = E0_2(scrollable, scrollerPosition)
                impl.p0(wrapped)
            }
            // Scrolling is only enabled when there is something to scroll
            val modifier = a1_2.b(
                Modifier,
                wrapped as E0_2,
                orientationState.value as Orientation,
                enabled && scrollerPosition.b.d() != 0.0f,
                reverseDirection,
                secondary as InteractionSource
            )
            impl.s(false)
            modifier
        }
        else -> {
            val scope = p1 as androidx.compose.foundation.layout.z_2
            val composer = p2 as ComposerHandle
            val changedFlags = (p3 as Number).toInt()
            // This is the same bit completion as in mode 2, but based on h(scope): when bits 1 and
            // 2 are clear, 4 or 2 is added.
            val flags = if ((changedFlags and 6) == 0) {
                changedFlags or (if ((composer as ComposerImpl).h(scope)) 4 else 2)
            } else {
                changedFlags
            }
            val impl = composer as ComposerImpl
            // Y() replaces the body only when the 0x13 mask gives 18 and H() returns true; 18
            // passes, 19 does not.
            if ((flags and 0x13) == 18 && impl.H()) {
                impl.Y()
            } else {
                val companion = Modifier
                // Outer box node: scrollable, pull-to-refresh container
                val boxModifier = androidx.compose.foundation.v_2.w(
                    SupportUtils.pullRefreshModifier(companion, primary as RefreshState),
                    androidx.compose.foundation.v_2.t(composer)
                )
                val boxPolicy = androidx.compose.foundation.layout.u_2.d(androidx.compose.ui.Alignment.TopStart, false)
                // The key hash and local map are captured before the box node is opened, and both
                // are written to it below.
                val keyHash = impl.R.hashCode()
                val localMap = impl.n()
                val materialized = composer.materialize(boxModifier)
                val createNode = UiNodeSetters.nodeFactory
                // When B() is null, invalidApplier runs and a NullPointerException is thrown, so
                // no node is emitted.
                if (impl.B() == null) {
                    ComposerHelpers.invalidApplier()
                    throw NullPointerException()
                }
                impl.i0()
                // Q decides whether nodeFactory is passed to m or s0 is called. The setters below
                // run in both cases.
                if (impl.Q) {
                    impl.m(createNode)
                } else {
                    impl.s0()
                }
                val setMeasurePolicy = UiNodeSetters.setMeasurePolicy
                ComposerHelpers.setNodeValue(composer, boxPolicy, setMeasurePolicy)
                val setLocalMap = UiNodeSetters.setLocalMap
                ComposerHelpers.setNodeValue(composer, localMap, setLocalMap)
                val setKeyHash = UiNodeSetters.setCompositeKeyHash
                // The key hash is written when Q is set or when the value from S() differs from
                // keyHash, so an unchanged hash is left alone.
                if (impl.Q || impl.S() != keyHash) {
                    ComposerHelper.setCompositeKeyHash(keyHash, impl, keyHash, setKeyHash)
                }
                val setModifier = UiNodeSetters.setModifier
                ComposerHelpers.setNodeValue(composer, materialized, setModifier)
                val boxScope = androidx.compose.foundation.layout.y_2.a
                impl.e0(1573113757)
                val palette = impl.l(DesignSystem.localColors) as ColorPalette
                impl.s(false)
                // The indicator color comes from indicatorColor of the palette read through
                // DesignSystem.localColors.
                val indicatorColor = DesignSystem.toColor(palette.indicatorColor)
                val indicatorModifier = boxScope.a(companion, androidx.compose.ui.Alignment.TopCenter)
                // The indicator and the outer pull-refresh modifier share one RefreshState, and
                // enabled is passed through unchanged.
                RefreshIndicators.indicator(
                    enabled,
                    primary as RefreshState,
                    indicatorModifier,
                    0L,
                    indicatorColor,
                    true,
                    composer,
                    196672,
                    8
                )
                // Inner column node sized from the available constraints
                val constraints = scope.b
                val minSize: Float
                // Bounded constraints give their max value converted by scope.a.H, and unbounded
                // ones give positive infinity as the size.
                if (ConstraintsUtil.isBounded(constraints)) {
                    val maxValue = ConstraintsUtil.maxValue(constraints)
                    minSize = scope.a.H(maxValue)
                } else {
                    minSize = Float.POSITIVE_INFINITY
                }
                // zIndex(-1) draws the column beneath siblings left at the default zIndex of 0,
                // such as the indicator above.
                val columnModifier =
                    J0_2.e(J0_2.g(companion, minSize), 1.0f).zIndex(-1.0f)
                val columnPolicy: ColumnMeasurePolicy = androidx.compose.foundation.layout.A_2.a(
                    androidx.compose.foundation.layout.Arrangement.Top,
                    androidx.compose.ui.Alignment.Start,
                    composer,
                    0
                )
                // The column repeats the box's node sequence with its own key hash, local map and
                // modifier, and reuses the node factory and setters.
                val columnKeyHash = impl.R.hashCode()
                val columnLocalMap = impl.n()
                val columnMaterialized = composer.materialize(columnModifier)
                if (impl.B() == null) {
                    ComposerHelpers.invalidApplier()
                    throw NullPointerException()
                }
                impl.i0()
                if (impl.Q) {
                    impl.m(createNode)
                } else {
                    impl.s0()
                }
                ComposerHelpers.setNodeValue(composer, columnPolicy, setMeasurePolicy)
                ComposerHelpers.setNodeValue(composer, columnLocalMap, setLocalMap)
                if (impl.Q || impl.S() != columnKeyHash) {
                    ComposerHelper.setCompositeKeyHash(columnKeyHash, impl, columnKeyHash, setKeyHash)
                }
                // After this modifier write, the secondary content lambda is invoked with the
                // composer and 0.
                ComposerHelpers.setNodeValue(composer, columnMaterialized, setModifier)
                (secondary as ComposableLambda).invoke(composer, 0)
                impl.s(true)
                impl.s(true)
            }
            Unit
        }
    }
}
