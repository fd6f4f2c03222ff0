/*
 * Composes a message frame around caller content. invoke builds an outer modifier whose size
 * callback copies the anchor view's height and width into visibleState and widthState, then adds
 * padding and a transparent background, and lays out a centered row with it. Inside, a clipped
 * surface gets a horizontal and a vertical drag handler and then draws MessageFrameContent, which
 * reads those two states. A dispose effect built from onDismiss is registered last.
 */
package app.animation

import B0.U0_2
import If.R5
import android.view.View
import androidx.compose.animation.w_2
import androidx.compose.foundation.gestures.B0_2
import androidx.compose.foundation.gestures.b0_2
import androidx.compose.foundation.layout.C0_2
import androidx.compose.foundation.layout.J0_2
import androidx.compose.foundation.layout.RowMeasurePolicy
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.v_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.J_2
import androidx.compose.ui.platform.K_2
import androidx.compose.ui.platform.T0_2
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalViewConfiguration
import androidx.compose.ui.Modifier
import app.styling.Store
import app.ui.layout.AlignmentSide
import app.ui.layout.HorizontalArrangements
import app.ui.layout.Placement
import app.ui.layout.VerticalAlignments
import app.ui.transition.OffsetStateLambda
import x1.c_2
import x1.m_2

/**
 * heightState feeds the horizontal drag handler and scrollOffset the vertical one. Placement,
 * heightState, scrollOffset and dragState are shared by both ProgressAnimationLambda instances,
 * and flags and config reach the message content.
 */
@Suppress("unused")
class AnimatedMessageFrame(
    val paddingHorizontal: Float,
    val paddingVertical: Float,
    val config: Store,
    val visibleState: MutableState,
    val density: c_2,
    val widthState: MutableState,
    val anchorView: View,
    val heightState: MutableState,
    val enabled: Boolean,
    val scrollOffset: MutableState,
    val onDismiss: () -> Unit,
    val flags: Int,
    val scaleDown: Boolean,
    val placement: Placement,
    val dragState: MutableState,
    val content: (Any?) -> Any?,
) : (w_2, Composer, Int) -> Any? {

    override fun invoke(scope: w_2, composer: Composer, changed: Int): Any? {
        // The surface chain below starts again from this bare modifier, not from frame, so the
        // padding, the size callback and the messageFrame string stay on the outer frame only.
        val modifier = Modifier.P0_3
        val filled = modifier.then(J0_2.c)
        val padded = androidx.compose.foundation.layout.c_2.B(
            J_2.o(filled, MessageFrameFunction(visibleState, density, widthState, anchorView, config)),
            paddingHorizontal,
            paddingVertical,
        )
        val transparent = Color.h
        val frame = K_2.t(v_2.h(padded, transparent, RectangleShape), "messageFrame")
        val side = AlignmentSide.CENTER
        // A missing CENTER entry in either map falls back to Arrangement.Center or
        // Alignment.CenterVertically. An entry of some other type would throw on the cast instead.
        val arrangement = (HorizontalArrangements.bySide[side] as androidx.compose.foundation.layout.n_2?) ?: Arrangement.Center
        val alignment = (VerticalAlignments.bySide[side] as androidx.compose.ui.f_2?) ?: androidx.compose.ui.Alignment.CenterVertically

        val impl = composer as ComposerImpl
        impl.f0(693286680)
        val policy: RowMeasurePolicy = C0_2.a(arrangement, alignment, impl, 0)
        impl.f0(-1323940314)
        val localDensity = impl.l(LocalDensity) as c_2
        val layoutDirection = impl.l(LocalLayoutDirection) as m_2
        val viewConfiguration = impl.l(LocalViewConfiguration) as T0_2
        val nodeFactory = c1.k.b
        val skippableContent = J0.c_2(androidx.compose.animation.e_2(frame, 4), true, -2123382363)
        // A null from B() stops composition here: u() is called and a NullPointerException is
        // thrown before any node is written.
        if (impl.B() == null) {
            B0.b_2.u()
            throw NullPointerException()
        }
        impl.i0()
        if (impl.Q) {
            impl.m(nodeFactory)
        } else {
            impl.s0()
        }
        // w stays false while the measure policy, density, layout direction and view configuration
        // are written under their c1.k keys. Afterwards it is set from whether x is non-negative.
        impl.w = false
        B0.b_2.A(impl, policy, c1.k.g)
        B0.b_2.A(impl, localDensity, c1.k.e)
        B0.b_2.A(impl, layoutDirection, c1.k.h)
        B0.b_2.A(impl, viewConfiguration, c1.k.i)
        impl.w = impl.x >= 0
        skippableContent.d(U0_2(impl), impl, 0)
        impl.f0(2058660585)

        val elevation = 0f
        val clipped = androidx.compose.ui.draw.g_2.b(modifier, androidx.compose.foundation.shape.d_2.a(0.0f))
        // With scaleDown set, the clipped modifier also passes through g_2.a with 0.99f; otherwise
        // it is used as is.
        val surfaceModifier = if (scaleDown) androidx.compose.ui.draw.g_2.a(clipped, 0.99f) else clipped

        // Drag handlers are remembered and only recreated when their state changes.
        impl.f0(1157296644)
        val horizontalChanged = impl.h(heightState)
        var horizontalDelta = impl.S()
        val empty = Composer.Empty
        // On a first pass S returns Composer.Empty, so a new OffsetStateLambda is made. Later
        // passes keep the stored instance unless h reports a changed heightState.
        if (horizontalChanged || horizontalDelta == empty) {
            horizontalDelta = OffsetStateLambda(1, heightState)
            impl.p0(horizontalDelta)
        }
        impl.s(false)
        val horizontalState = b0_2.b(horizontalDelta as (Any?) -> Any?, impl)
        val horizontal = b0_2.a(
            surfaceModifier, horizontalState, B0_2.Horizontal, enabled, null, false,
            ProgressAnimationLambda(placement, heightState, scrollOffset, dragState, null, 0), false, 184
        )

        impl.f0(1157296644)
        val verticalChanged = impl.h(scrollOffset)
        var verticalDelta = impl.S()
        if (verticalChanged || verticalDelta == empty) {
            verticalDelta = OffsetStateLambda(2, scrollOffset)
            impl.p0(verticalDelta)
        }
        impl.s(false)
        // The vertical handler is chained onto horizontal rather than onto surfaceModifier, so the
        // final modifier carries both. The last ProgressAnimationLambda argument, 0 or 1, tells
        // the two apart.
        val draggable = b0_2.a(
            horizontal, b0_2.b(verticalDelta as (Any?) -> Any?, impl), B0_2.Vertical, enabled, null, false,
            ProgressAnimationLambda(placement, heightState, scrollOffset, dragState, null, 1), false, 184
        )

        // The draggable modifier, the transparent color and zero elevation go to R5.a together
        // with MessageFrameContent kind 0, which builds the content modifier from visibleState and
        // widthState.
        R5.a(
            draggable,
            transparent,
            elevation,
            J0.d_2.b(impl, -582408732, MessageFrameContent(visibleState, widthState, config, content, flags, 0)),
            impl,
            1769856,
            26
        )

        impl.f0(1157296644)
        val dismissChanged = impl.h(onDismiss)
        var disposeEffect = impl.S()
        if (dismissChanged || disposeEffect == empty) {
            // DisposeEffectLambda kind 0 yields CleanupAction(onDismiss, 4) when invoked, and it
            // is handed to d with the fixed key Unit.
            disposeEffect = DisposeEffectLambda(0, onDismiss)
            impl.p0(disposeEffect)
        }
        impl.s(false)
        B0.b_2.d(Unit, disposeEffect as (Any?) -> Any?, impl)
        impl.s(false)
        impl.s(true)
        impl.s(false)
        impl.s(false)
        return Unit
    }
}
