/*
 * Holds the theme's border strokes as a grid of three widths (minimal, thin, thick) over eleven
 * roles: light, dark, secondary, disabled, inverse, four feedback kinds, bold and moderate. The
 * computed properties add no strokes of their own. Each one returns one of the constructor's
 * fields, so a changed field changes every alias that reads it. Some aliases chain: feedbackDanger
 * reads failure, which reads minimalBorderFeedbackDanger.
 */
package app.theme

import androidx.compose.foundation.BorderStroke

data class CustomBorder(
    val minimalBorderLight: BorderStroke,
    val thinBorderLight: BorderStroke,
    val thickBorderLight: BorderStroke,
    val minimalBorderDark: BorderStroke,
    val thinBorderDark: BorderStroke,
    val thickBorderDark: BorderStroke,
    val minimalBorderSecondary: BorderStroke,
    val thinBorderSecondary: BorderStroke,
    val thickBorderSecondary: BorderStroke,
    val minimalBorderDisabled: BorderStroke,
    val thinBorderDisabled: BorderStroke,
    val thickBorderDisabled: BorderStroke,
    val minimalBorderInverse: BorderStroke,
    val thinBorderInverse: BorderStroke,
    val thickBorderInverse: BorderStroke,
    val minimalBorderFeedbackDanger: BorderStroke,
    val thinBorderFeedbackDanger: BorderStroke,
    val thickBorderFeedbackDanger: BorderStroke,
    val minimalBorderFeedbackSuccess: BorderStroke,
    val thinBorderFeedbackSuccess: BorderStroke,
    val thickBorderFeedbackSuccess: BorderStroke,
    val minimalBorderFeedbackWarning: BorderStroke,
    val thinBorderFeedbackWarning: BorderStroke,
    val thickBorderFeedbackWarning: BorderStroke,
    val minimalBorderFeedbackInfo: BorderStroke,
    val thinBorderFeedbackInfo: BorderStroke,
    val thickBorderFeedbackInfo: BorderStroke,
    val minimalBorderBold: BorderStroke,
    val thinBorderBold: BorderStroke,
    val thickBorderBold: BorderStroke,
    val minimalBorderModerate: BorderStroke,
    val thinBorderModerate: BorderStroke,
    val thickBorderModerate: BorderStroke,
) {
    /** The form fields' borders by role: a failed or passed check, a focused or idle field (as the native commerce text field picks them). */
    val failure: BorderStroke get() = minimalBorderFeedbackDanger
    /**
     * success takes the thin stroke while failure takes the minimal one, so the two check results
     * differ in width as well as in colour role.
     */
    val success: BorderStroke get() = thinBorderFeedbackSuccess
    /**
     * focused and unfocused share the minimal width and differ only by role, bold against
     * moderate.
     */
    val focused: BorderStroke get() = minimalBorderBold
    val unfocused: BorderStroke get() = minimalBorderModerate
    /** The limited text field's names for them; emphasized, one step thicker. */
    val feedbackSuccess: BorderStroke get() = success
    val feedbackDanger: BorderStroke get() = failure
    /**
     * The emphasized pair moves minimal to thin for the same roles: focused is minimalBorderBold,
     * and focusedEmphasized is thinBorderBold.
     */
    val focusedEmphasized: BorderStroke get() = thinBorderBold
    val unfocusedEmphasized: BorderStroke get() = thinBorderModerate
}
