/*
 * Renders a text input in one of two forms, chosen by which constructor built the object; both
 * constructors store the same six values and differ only in parameter order and in the variant
 * they record. When invoked with an inner text field, a Composer and a change mask, variant 0
 * hands everything to TextInputField.Render. Variant 1 builds padding, masking, an interaction
 * source, container colors and a placeholder, then passes them with the inner field to defaults.b.
 * Both paths first fill in the inner field's change bits, may take the Y() path instead of
 * drawing, and return Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.dorsazo.bbw.ui.nativeCommerce.components

import androidx.compose.material3.i3_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.graphics.Color
import app.theme.AppTheme
import labels.TextContentLambda
import outlined.ComposerOutlines
import app.theme.DesignSystem

class ButtonLambda : (Any?, Any?, Any?) -> Any? {
    /**
     * Holds 0 or 1, set only by the constructor used; invoke treats any value other than 0 as the
     * second path.
     */
    val variant: Int
    val label: String
    val hint: String
    val selected: Boolean
    val enabled: Boolean
    val masked: Boolean
    /**
     * Optional. In variant 1 its presence selects trailingIconPadding over horizontalPadding for
     * the end padding, and it is passed on unchanged.
     */
    val trailingIcon: ((Any?, Any?) -> Any?)?

    constructor(
        label: String,
        hint: String,
        selected: Boolean,
        enabled: Boolean,
        masked: Boolean,
        trailingIcon: ((Any?, Any?) -> Any?)?
    ) {
        variant = 0
        this.label = label
        this.hint = hint
        this.selected = selected
        this.enabled = enabled
        this.masked = masked
        this.trailingIcon = trailingIcon
    }

    /**
     * Takes the same values as the first constructor in a different order; choosing this one
     * selects the second rendering path.
     */
    constructor(
        selected: Boolean,
        enabled: Boolean,
        trailingIcon: ((Any?, Any?) -> Any?)?,
        masked: Boolean,
        label: String,
        hint: String
    ) {
        variant = 1
        this.selected = selected
        this.enabled = enabled
        this.trailingIcon = trailingIcon
        this.masked = masked
        this.label = label
        this.hint = hint
    }

    override fun invoke(scope: Any?, rawComposer: Any?, rawChanged: Any?): Any? {
        when (variant) {
            0 -> {
                val innerTextField = scope as (Any?, Any?) -> Any?
                val composer = rawComposer as Composer
                // The third argument must be a Number; anything else makes the cast throw.
                var changed = (rawChanged as Number).toInt()
                // When bits 2 and 4 are both clear, one of them is set from j(innerTextField): 4
                // when it returns true, 2 otherwise. For example, 0 becomes 4 or 2.
                if ((changed and 6) == 0) {
                    changed = changed or (if ((composer as ComposerImpl).j(innerTextField)) 4 else 2)
                }
                // Y() runs only when bits 16 and 2 are set, bit 1 is clear and H() returns true.
                // For example, 18 qualifies, while 20 gives 16 after masking and renders.
                if ((changed and 0x13) == 18 && (composer as ComposerImpl).H()) {
                    (composer as ComposerImpl).Y()
                } else {
                    // Moves the inner field's change bits to its parameter slot
                    val shifted = (changed shl 18) and 0x380000
                    // With a mask of 4 the shifted value is 0x100000, and with 2 it is 0x80000;
                    // only input bits 2, 4 and 8 survive the 0x380000 mask.
                    TextInputField.Render(label, hint, selected, enabled, masked, trailingIcon, innerTextField, composer, shifted)
                }
                return Unit
            }
            else -> {
                val innerTextField = scope as (Any?, Any?) -> Any?
                val composer = rawComposer as Composer
                var changed = (rawChanged as Number).toInt()
                if ((changed and 6) == 0) {
                    changed = changed or (if ((composer as ComposerImpl).j(innerTextField)) 4 else 2)
                }
                if ((changed and 0x13) == 18 && (composer as ComposerImpl).H()) {
                    (composer as ComposerImpl).Y()
                } else {
                    val defaults = i3_2.a
                    // The field is enabled only when both flags hold, so selected=false with
                    // enabled=true gives a disabled field.
                    val fieldEnabled = selected && enabled
                    val startPadding = AppTheme.getSpacing(composer).horizontalPadding
                    val verticalPadding = 0f
                    val impl: ComposerImpl
                    val endPadding: Float
                    // With no trailing icon, horizontalPadding is used on both sides; with one,
                    // the end side uses trailingIconPadding instead.
                    if (trailingIcon == null) {
                        impl = composer as ComposerImpl
                        impl.e0(-2045232858)
                        endPadding = AppTheme.getSpacing(impl).horizontalPadding
                    } else {
                        impl = composer as ComposerImpl
                        impl.e0(-2045231767)
                        endPadding = AppTheme.getSpacing(impl).trailingIconPadding
                    }
                    // One s(false) follows whichever e0 call ran in the branch above.
                    impl.s(false)
                    val contentPadding = androidx.compose.foundation.layout.v0(startPadding, verticalPadding, endPadding, verticalPadding)
                    // A masked field uses q1.q_2(); otherwise it uses q1.D_2.a.
                    val visualTransformation = if (masked) q1.q_2() else q1.D_2.a
                    val impl2 = composer as ComposerImpl
                    impl2.e0(-2045224635)
                    val remembered = impl2.S()
                    // The value from S() is reused unless it equals Composer.Empty, in which case
                    // rememberInteractionSource supplies it; either way it must cast to i0.l_2.
                    val interactionSource = (if (remembered == Composer.Empty) ComposerOutlines.rememberInteractionSource(impl2) else remembered) as i0.l_2
                    impl2.s(false)
                    val containerColor = DesignSystem.colorValue(AppTheme.getColors(impl2).inputContainer)
                    val focusedContainerColor = DesignSystem.colorValue(AppTheme.getColors(impl2).inputContainer)
                    val disabledContainerColor: Long
                    // This depends on enabled, not fieldEnabled. An enabled but unselected field
                    // is drawn disabled with inputContainerVariant, while enabled=false uses
                    // inputContainer, the same color as the other states.
                    if (!enabled) {
                        impl2.e0(1023276985)
                        disabledContainerColor = DesignSystem.colorValue(AppTheme.getColors(impl2).inputContainer)
                        impl2.s(false)
                    } else {
                        impl2.e0(1023391375)
                        disabledContainerColor = DesignSystem.colorValue(AppTheme.getColors(impl2).inputContainerVariant)
                        impl2.s(false)
                    }
                    val transparent = Color.h
                    // Focused and unfocused containers share inputContainer, and the three
                    // remaining color slots are transparent.
                    val colors = i3_2.c(
                        focusedContainerColor,
                        containerColor,
                        disabledContainerColor,
                        transparent,
                        transparent,
                        transparent,
                        impl2
                    )
                    // The hint is shown through TextContentLambda(hint, 10), which is passed as
                    // the placeholder under a fixed key.
                    val placeholder = J0.d_2.e(-1953561835, TextContentLambda(hint, 10), impl2)
                    // The first mask moves bits 2, 4 and 8 of changed up to 16, 32 and 64 and adds
                    // constant bits. For example, changed = 4 gives 0x20, and with the constant
                    // the result is 0x6030c20.
                    defaults.b(
                        label,
                        innerTextField,
                        fieldEnabled,
                        true,
                        visualTransformation,
                        interactionSource,
                        false,
                        null,
                        placeholder,
                        null,
                        trailingIcon,
                        null,
                        null,
                        null,
                        null,
                        colors,
                        contentPadding,
                        null,
                        impl2,
                        ((changed shl 3) and 0x70) or 0x6030c00,
                        100663296,
                        162496
                    )
                }
                return Unit
            }
        }
    }
}
