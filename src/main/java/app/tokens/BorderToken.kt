package app.tokens

/**
 * The border styles: a colour family in three widths (minimal, thin, thick).
 */
enum class BorderToken {
    MinimalBorderLight, ThinBorderLight, ThickBorderLight,
    MinimalBorderDark, ThinBorderDark, ThickBorderDark,
    MinimalBorderSecondary, ThinBorderSecondary, ThickBorderSecondary,
    MinimalBorderDisabled, ThinBorderDisabled, ThickBorderDisabled,
    MinimalBorderInverse, ThinBorderInverse, ThickBorderInverse,
    MinimalBorderFeedbackDanger, ThinBorderFeedbackDanger, ThickBorderFeedbackDanger,
    MinimalBorderFeedbackSuccess, ThinBorderFeedbackSuccess, ThickBorderFeedbackSuccess,
    MinimalBorderFeedbackWarning, ThinBorderFeedbackWarning, ThickBorderFeedbackWarning,
    MinimalBorderFeedbackInfo, ThinBorderFeedbackInfo, ThickBorderFeedbackInfo,
    MinimalBorderBold, ThinBorderBold, ThickBorderBold,
    MinimalBorderModerate, ThinBorderModerate, ThickBorderModerate,
}
