package app.theme

import androidx.compose.foundation.BorderStroke

/**
 * Border strokes for each colour role, three weights per role: Minimal, Thin and Thick. Roles are
 * Light, Dark, Secondary, Disabled, Inverse, four Feedback roles (Danger, Success, Warning, Info),
 * Bold and Moderate, giving 33 required strokes. As a data class, two instances are equal only
 * when all 33 strokes match, and copy() can swap single entries.
 */
data class CustomBorder(
    val MinimalBorderLight: BorderStroke,
    val ThinBorderLight: BorderStroke,
    val ThickBorderLight: BorderStroke,
    val MinimalBorderDark: BorderStroke,
    val ThinBorderDark: BorderStroke,
    val ThickBorderDark: BorderStroke,
    val MinimalBorderSecondary: BorderStroke,
    val ThinBorderSecondary: BorderStroke,
    val ThickBorderSecondary: BorderStroke,
    val MinimalBorderDisabled: BorderStroke,
    val ThinBorderDisabled: BorderStroke,
    val ThickBorderDisabled: BorderStroke,
    val MinimalBorderInverse: BorderStroke,
    val ThinBorderInverse: BorderStroke,
    val ThickBorderInverse: BorderStroke,
    val MinimalBorderFeedbackDanger: BorderStroke,
    val ThinBorderFeedbackDanger: BorderStroke,
    val ThickBorderFeedbackDanger: BorderStroke,
    val MinimalBorderFeedbackSuccess: BorderStroke,
    val ThinBorderFeedbackSuccess: BorderStroke,
    val ThickBorderFeedbackSuccess: BorderStroke,
    val MinimalBorderFeedbackWarning: BorderStroke,
    val ThinBorderFeedbackWarning: BorderStroke,
    val ThickBorderFeedbackWarning: BorderStroke,
    val MinimalBorderFeedbackInfo: BorderStroke,
    val ThinBorderFeedbackInfo: BorderStroke,
    val ThickBorderFeedbackInfo: BorderStroke,
    val MinimalBorderBold: BorderStroke,
    val ThinBorderBold: BorderStroke,
    val ThickBorderBold: BorderStroke,
    val MinimalBorderModerate: BorderStroke,
    val ThinBorderModerate: BorderStroke,
    val ThickBorderModerate: BorderStroke,
)
