package app.tokens

/**
 * The spacing steps; DesignSystem.spacingDp gives each one's size.
 */
enum class SpacingToken {
    Spacing0, SpacingHalf, SpacingBase, Spacing2, Spacing3, Spacing4, Spacing5, Spacing6, Spacing7,
    Spacing8, Spacing9, Spacing10,
}
