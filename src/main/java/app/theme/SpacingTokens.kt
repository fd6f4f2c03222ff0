package app.theme

/**
 * The spacing steps of the design system in dp, as DesignSystem.spacingDp gives them for each
 * SpacingToken; provided to content through DesignSystem.spacingLocal.
 */
data class SpacingTokens(
    val spacing0: Float,
    val spacingHalf: Float,
    val spacingBase: Float,
    val spacing2: Float,
    val spacing3: Float,
    val spacing4: Float,
    val spacing5: Float,
    val spacing6: Float,
    val spacing7: Float,
    val spacing8: Float,
    val spacing9: Float,
    val spacing10: Float,
)
