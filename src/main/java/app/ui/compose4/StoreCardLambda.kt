/*
 * Packs three Compose pieces into one lambda class, chosen by kind, sharing the receiver and
 * enabled fields. Kind 0 draws a clickable image only when enabled, kind 1 wraps a Modifier with a
 * remembered draw callback, and any other kind lays out a titled box followed by a message. The
 * receiver is a Function0 callback for kinds 0 and 1 and the message String otherwise. The
 * secondary constructor builds only kind 0, storing onClick as the receiver.
 */
package app.ui.compose4

import androidx.compose.foundation.layout.J0_2
import androidx.compose.foundation.text.selection.P0_2
import androidx.compose.foundation.text.selection.Q0_2
import androidx.compose.material3.G0_2
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.materialize
import app.strings.AppStrings
import app.theme.DesignSystem
import app.theme.SpacingTokens
import app.support.AppText
import app.theme.AppTheme
import app.ui.common.ImageResources
import app.ui.compose3.ActionLambda
import app.ui.layout.NodeHashes
import app.ui.palette.ColorPalette
import app.ui.tokens.AppTextStyle
import app.functions.*
import androidx.compose.runtime.Composer

class StoreCardLambda(
    @JvmField val receiver: Any?,
    @JvmField val enabled: Boolean,
    @JvmField val kind: Int
) : (Any?, Any?, Any?) -> Any? {

    constructor(enabled: Boolean, onClick: () -> Unit) : this(onClick, enabled, 0)

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val empty = Composer.Empty
        val receiver = this.receiver
        val enabled = this.enabled
        when (kind) {
            0 -> {
                // Clickable icon, shown only when enabled
                p1 as String
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                // Only when the changed value masked with 0x11 equals 16 and H() returns true does
                // this call Y() and return without emitting anything.
                if ((changed and 0x11) == 16) {
                    val impl = composer as ComposerImpl
                    if (impl.H()) {
                        impl.Y()
                        return Unit
                    }
                }
                if (enabled) {
                    val companion = androidx.compose.ui.Modifier.P0_3
                    val impl = composer as ComposerImpl
                    impl.e0(-1599507308)
                    val spacing = impl.l(DesignSystem.LocalSpacing) as SpacingTokens
                    impl.s(false)
                    val padded = androidx.compose.foundation.layout.c_2.C(companion, spacing.small, 0.0f, 2)
                    impl.e0(1035961654)
                    val onClick = receiver as Function0<*>
                    // The ActionLambda wrapper is rebuilt and stored through p0 only when
                    // h(onClick) is true or the slot read by S() still holds Composer.Empty, the
                    // sentinel for a never-written slot. Otherwise the stored wrapper is reused.
                    val clickChanged = impl.h(onClick)
                    var remembered = impl.S()
                    if (clickChanged || remembered === empty) {
                        remembered = ActionLambda(13, onClick)
                        impl.p0(remembered)
                    }
                    val clickAction = remembered as Function0<*>
                    impl.s(false)
                    val clickable = androidx.compose.foundation.v_2.l(padded, clickAction, null, false, 15)
                    // The content description is an empty string, and the painter comes from
                    // ImageResources with a fixed resource id.
                    G0_2.b(ImageResources.painter(2131231061, impl, 0), "", clickable, 0L, impl, 48, 8)
                }
                return Unit
            }
            1 -> {
                // Draw modifier remembered against the current selection color
                val modifier = p1 as androidx.compose.ui.Modifier
                val composer = p2 as Composer
                (p3 as Number).toInt()
                val impl = composer as ComposerImpl
                impl.e0(-196777734)
                val color = (impl.l(Q0_2.a) as P0_2).a
                val colorChanged = impl.g(color)
                val callback = receiver as Function0<*>
                // The checks are joined with `or`, not `||`, so g, h and i are each called on
                // every pass even after an earlier one returns true. The g_2 callback is rebuilt
                // if the color, the callback or enabled differs; flipping enabled alone is enough.
                val changed = colorChanged or impl.h(callback) or impl.i(enabled)
                var remembered = impl.S()
                if (changed || remembered === empty) {
                    remembered = androidx.compose.foundation.text.selection.g_2(color, callback, enabled)
                    impl.p0(remembered)
                }
                // The incoming modifier is extended and returned, so callers can chain it.
                // s(false) runs after the result is built but before the return.
                val result = androidx.compose.ui.draw.g_2.e(modifier, remembered as Function1<*, *>)
                impl.s(false)
                return result
            }
            else -> {
                // Card content: a highlighted box with a title, followed by the message text
                p1 as androidx.compose.foundation.layout.B_2
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16) {
                    val impl = composer as ComposerImpl
                    if (impl.H()) {
                        impl.Y()
                        return Unit
                    }
                }
                val companion = androidx.compose.ui.Modifier.P0_3
                val fullWidth = J0_2.e(companion, 1.0f)
                // The background comes from the Blue50 palette token converted through
                // DesignSystem.toColor, and 5f is passed as both arguments of the corner shape.
                val backgroundToken = ColorPalette.Blue50.token
                val backgroundColor = DesignSystem.toColor(backgroundToken)
                val cornerRadius = 5f
                val cardBackground = androidx.compose.foundation.v_2.h(
                    fullWidth, backgroundColor,
                    androidx.compose.foundation.shape.d_2.c(cornerRadius, cornerRadius)
                )
                val boxPolicy = androidx.compose.foundation.layout.u_2.d(androidx.compose.ui.Alignment.Center, false)
                val impl = composer as ComposerImpl
                val boxHash = java.lang.Long.hashCode(impl.R)
                val boxLocals = impl.n()
                val boxModifier = composer.materialize(cardBackground)
                val nodeFactory = c1.k.b
                // B() must be non-null here: if it returns null, b_2.u() runs and a
                // NullPointerException is thrown.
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
                val setMeasurePolicy = c1.k.g
                B0.b_2.A(composer, boxPolicy, setMeasurePolicy)
                val setLocals = c1.k.f
                B0.b_2.A(composer, boxLocals, setLocals)
                val setHash = c1.k.j
                // The hash setter runs on the Q branch or when the slot value from S() differs
                // from boxHash; an unchanged hash skips NodeHashes.update.
                if (impl.Q || impl.S() != boxHash) {
                    NodeHashes.update(boxHash, impl, boxHash, setHash)
                }
                val setModifier = c1.k.d
                B0.b_2.A(composer, boxModifier, setModifier)
                val columnModifier = androidx.compose.foundation.layout.c_2.G(
                    J0_2.e(companion, 1.0f),
                    AppTheme.spacing(composer).medium, 0.0f, 2
                )
                // Column children are arranged from the top and aligned to the start edge.
                val columnPolicy = androidx.compose.foundation.layout.A_2.a(
                    androidx.compose.foundation.layout.Arrangement.Top,
                    androidx.compose.ui.Alignment.Start, composer, 0
                )
                val columnHash = java.lang.Long.hashCode(impl.R)
                val columnLocals = impl.n()
                val columnNodeModifier = composer.materialize(columnModifier)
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
                B0.b_2.A(composer, columnPolicy, setMeasurePolicy)
                B0.b_2.A(composer, columnLocals, setLocals)
                if (impl.Q || impl.S() != columnHash) {
                    NodeHashes.update(columnHash, impl, columnHash, setHash)
                }
                B0.b_2.A(composer, columnNodeModifier, setModifier)
                androidx.compose.foundation.layout.c_2.h(composer, J0_2.g(companion, AppTheme.spacing(composer).extraSmall))
                val title: String
                // enabled picks the title. True calls enabledCardTitle and false calls
                // disabledCardTitle, both with the same "0" argument, each inside its own e0 and
                // s(false) pair with a distinct key.
                if (enabled) {
                    impl.e0(-1556526909)
                    title = AppStrings.getInstance(composer).enabledCardTitle("0")
                    impl.s(false)
                } else {
                    impl.e0(-1556441411)
                    title = AppStrings.getInstance(composer).disabledCardTitle("0")
                    impl.s(false)
                }
                // The title style is copied from bodyBold with textPrimary as the color argument;
                // the body style below repeats this from body.
                val titleStyle = AppTextStyle.copy(AppTheme.typography(composer).bodyBold, null, 0.0f, 0.0f, 0.0f, AppTheme.colors(composer).textPrimary, false, false, 239)
                AppText.render(
                    title,
                    androidx.compose.foundation.layout.c_2.I(companion, AppTheme.spacing(composer).small, 0.0f, 0.0f, 0.0f, 14),
                    titleStyle, null, 0, 0, composer, 0, 56
                )
                androidx.compose.foundation.layout.c_2.h(composer, J0_2.g(companion, AppTheme.spacing(composer).extraSmall))
                // The title is emitted before these two s(true) calls and the body text after
                // them, matching the box-then-message layout described above.
                impl.s(true)
                impl.s(true)
                androidx.compose.foundation.layout.c_2.h(composer, J0_2.g(companion, AppTheme.spacing(composer).large))
                val bodyStyle = AppTextStyle.copy(AppTheme.typography(composer).body, null, 0.0f, 0.0f, 0.0f, AppTheme.colors(composer).textPrimary, false, false, 239)
                val horizontalPadding = 20f
                val verticalPadding = 12f
                // The padding arguments go as 20, 12, 20, 12, that is horizontal, vertical,
                // horizontal, vertical. The message comes from the receiver, which must be a
                // String for this kind or the cast throws.
                val textPadding = androidx.compose.foundation.layout.c_2.H(companion, horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
                AppText.render(receiver as String, textPadding, bodyStyle, null, 0, 0, composer, 0, 56)
                androidx.compose.foundation.layout.c_2.h(composer, J0_2.g(companion, AppTheme.spacing(composer).large))
                return Unit
            }
        }
    }
}
