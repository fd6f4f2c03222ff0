package app.theme

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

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
) {
    /** The t-shirt sizes that the screens read, each one of the steps above. */
    val extraSmall: Dp get() = spacingHalf.dp
    val xSmall: Dp get() = spacingHalf.dp
    val small: Dp get() = spacingBase.dp
    val medium: Dp get() = spacing2.dp
    val large: Dp get() = spacing3.dp
    val extraLarge: Dp get() = spacing4.dp
    val xLarge: Dp get() = spacing4.dp
    val xxLarge: Dp get() = spacing5.dp
    val xl: Dp get() = xLarge
    val xxl: Dp get() = xxLarge
    val huge: Dp get() = spacing6.dp
    val xxSmall: Dp get() = spacingHalf.dp
    val xxxLarge: Dp get() = spacing6.dp
    val extraExtraLarge: Dp get() = spacing5.dp

    /** The role names that other screens read, each one of the steps above. */
    val spacingSmall: Dp get() = spacingBase.dp
    val spacingLarge: Dp get() = spacing3.dp
    val spacingMedium: Dp get() = spacing2.dp
    val spacingXLarge: Dp get() = spacing4.dp
    val paddingSmall: Dp get() = spacingBase.dp
    val paddingMedium: Dp get() = spacing2.dp
    val paddingLarge: Dp get() = spacing3.dp
    val contentPadding: Dp get() = spacing2.dp
    val itemPadding: Dp get() = spacing2.dp
    val horizontalPadding: Dp get() = spacing2.dp
    /** A content module card's side margin (app/util/ContentModuleCard). */
    val horizontalMargin: Dp get() = spacing2.dp
    /** The guest sign-in's side margin (ComposeContentRenderer.renderHeaderAndLabel). */
    val screenMargin: Dp get() = spacing2.dp
    /** The wallet's number badge (app/util/WalletComposablesKt NumberLabel). */
    val badge: Dp get() = spacing5.dp
    /** The loyalty screens' spacers, as the plain dp numbers their compiled composables pass (app/util/LoyaltyComposablesKt). */
    val spaceSmall: Float get() = spacingBase
    val spaceMedium: Float get() = spacing2
    val spaceLarge: Float get() = spacing3
    val horizontalSpacing: Dp get() = spacing2.dp
    val verticalSpacing: Dp get() = spacing2.dp
    val verticalPadding: Dp get() = spacing2.dp
    val topPadding: Dp get() = spacing2.dp
    val bottomPadding: Dp get() = spacing2.dp
    val topInset: Dp get() = spacing2.dp
    val horizontal: Dp get() = spacing2.dp
    val vertical: Dp get() = spacing2.dp
    val startInset: Dp get() = spacing2.dp
    val itemSpacing: Dp get() = spacingBase.dp
    val sectionSpacing: Dp get() = spacing3.dp
    /** The component samples' space above their content and at their end edge (nativeCommerce ComponentLambda2). */
    val contentSpacing: Dp get() = spacing2.dp
    val edgeSpacing: Dp get() = spacing2.dp
    val sectionGap: Dp get() = spacing3.dp
    /** The height of the offer card's buttons and status row. */
    val buttonHeight: Dp get() = 48.dp
    /** The pager indicator's gap on each side of a dot and the dot's size, as numbers of dp. */
    val itemGap: Float get() = spacingBase
    val itemSize: Float get() = spacingBase
    val spacingXs: Dp get() = spacingHalf.dp
    val spacingS: Dp get() = spacingBase.dp
    val spacingM: Dp get() = spacing2.dp
    val spacingL: Dp get() = spacing3.dp
    val spacingXl: Dp get() = spacing4.dp
    val spacingXxl: Dp get() = spacing5.dp
    /** The commerce buttons' corner radius (nativeCommerce ButtonComponentsKt). */
    val roundedCorner: Dp get() = spacingHalf.dp
    /** The spacing unit, as the tab bar's icon keeps it below itself (app.cart3.WalletHeaderContent). */
    val spacing: Dp get() = spacingBase.dp
    /** The spacing unit, in dp, as the compiled providers read the local's value. */
    val value: Float get() = spacingBase
    /** A form field's height, as the native commerce text field sets it. */
    val fieldHeight: Dp get() = 53.dp
    /** A small inline icon's size (the balance's info icon). */
    val iconSizeSmall: Dp get() = 16.dp
    /** The support screen's space above its title and its button's vertical padding. */
    val topSpacing: Dp get() = spacing5.dp
    val buttonVerticalPadding: Dp get() = spacing2.dp
    /** The link button's padding around its text (nativeCommerce renderButton). */
    val buttonPadding: Dp get() = spacingBase.dp
    /** The progress card's bar height (nativeCommerce CardBodyContent). */
    val progressBarHeight: Dp get() = spacingHalf.dp
    /** The bag badges (app.cart3's CartBadge): the dot's size and the count's least width and height. */
    val badgeDotSize: Dp get() = spacingBase.dp
    val badgeMinSize: Dp get() = spacing2.dp
    /** The header bar's vertical padding (ui.header's headerLayout). */
    val topBarPadding: Dp get() = spacingBase.dp
    /** An information screen's side and footer padding (app/birthday/InfoSectionContent). */
    val screenPadding: Dp get() = spacing2.dp
    /** The steps 2 to 4 in dp, as the flashlight scanner's overlay names them. */
    val space2: Dp get() = spacing2.dp
    val space3: Dp get() = spacing3.dp
    val space4: Dp get() = spacing4.dp
    /** The large price card (app/birthday/CardComposables): the gap after its title and between its buttons, the gap
     *  between its price cells, its price line's height and the space above a price's description. */
    val elementSpacing: Dp get() = spacingBase.dp
    val gridSpacing: Dp get() = spacingBase.dp
    val priceHeight: Dp get() = 64.dp
    val descriptionTopPadding: Dp get() = spacingHalf.dp
}
