package app.dimens

import app.theme.DesignSystem
import app.tokens.SpacingToken

/** The video list's item spacing in dp (the design system's medium step), as the list's state lookups read it. */
object ListDimens {
    @JvmField
    val spacing: Float = DesignSystem.spacingDp(SpacingToken.Spacing2)
}

/** The video grid's item spacing in dp (the design system's base step), as the grid's state lookups read it. */
object GridDimens {
    @JvmField
    val spacing: Float = DesignSystem.spacingDp(SpacingToken.SpacingBase)
}
