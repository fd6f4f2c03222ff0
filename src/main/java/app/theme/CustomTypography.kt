package app.theme

import app.color.TypographyStyle

/**
 * Text styles for the theme: seven headings, three paragraph sizes, nine UI styles (S, M, L sizes,
 * each in Reg, SemiBold and Bold), a button label, three display headings and a standard style, 24
 * in all. None has a default value.
 */
data class CustomTypography(
    val heading1: TypographyStyle,
    val heading2: TypographyStyle,
    val heading3: TypographyStyle,
    val heading4: TypographyStyle,
    val heading5: TypographyStyle,
    val heading6: TypographyStyle,
    val heading7: TypographyStyle,
    val lParagraph: TypographyStyle,
    val mParagraph: TypographyStyle,
    val sParagraph: TypographyStyle,
    val sUIReg: TypographyStyle,
    val sUISemiBold: TypographyStyle,
    val sUIBold: TypographyStyle,
    val mUIReg: TypographyStyle,
    val mUISemiBold: TypographyStyle,
    val mUIBold: TypographyStyle,
    val lUIReg: TypographyStyle,
    val lUISemiBold: TypographyStyle,
    val lUIBold: TypographyStyle,
    val buttonLabel: TypographyStyle,
    val displayHeading1: TypographyStyle,
    val displayHeading2: TypographyStyle,
    val displayHeading3: TypographyStyle,
    val standard: TypographyStyle,
) {
    /** The typography showcase's names of the styles above, as the design system's type scale lists them. */
    val h1: TypographyStyle get() = heading1
    val h2: TypographyStyle get() = heading2
    val h3: TypographyStyle get() = heading3
    val h4: TypographyStyle get() = heading4
    val h5: TypographyStyle get() = heading5
    val h6: TypographyStyle get() = heading6
    val h7: TypographyStyle get() = heading7
    val paragraphL: TypographyStyle get() = lParagraph
    val paragraphM: TypographyStyle get() = mParagraph
    val paragraphS: TypographyStyle get() = sParagraph
    val uiRegularS: TypographyStyle get() = sUIReg
    val uiSemiBoldS: TypographyStyle get() = sUISemiBold
    val uiBoldS: TypographyStyle get() = sUIBold
    val uiRegularM: TypographyStyle get() = mUIReg
    val uiSemiBoldM: TypographyStyle get() = mUISemiBold
    val uiBoldM: TypographyStyle get() = mUIBold
    val uiRegularL: TypographyStyle get() = lUIReg
    val uiSemiBoldL: TypographyStyle get() = lUISemiBold
    val uiBoldL: TypographyStyle get() = lUIBold
    val button: TypographyStyle get() = buttonLabel
    val standardList: TypographyStyle get() = standard
    /** The role names that the screens read, each one of the styles above. */
    val body: TypographyStyle get() = mParagraph
    val bodyStyle: TypographyStyle get() = mParagraph
    /** The 16 sp body text, regular and bold, as the saved-address cards name them. */
    val body16: TypographyStyle get() = mParagraph
    val body16Bold: TypographyStyle get() = mUIBold
    val bodySmall: TypographyStyle get() = sParagraph
    val body2: TypographyStyle get() = sParagraph
    val bodyMedium: TypographyStyle get() = mParagraph
    val bodyLarge: TypographyStyle get() = lParagraph
    val headline: TypographyStyle get() = heading2
    val heading: TypographyStyle get() = heading3
    val header: TypographyStyle get() = heading3
    val title: TypographyStyle get() = heading4
    val label: TypographyStyle get() = mUISemiBold
    val labelLarge: TypographyStyle get() = lUISemiBold
    /** The wish list's product card: its name and its undo panel's product title. */
    val titleSmall: TypographyStyle get() = mUISemiBold
    /** The gift card balance dials' figures (app/util/GiftCardComposablesKt). */
    val numeric: TypographyStyle get() = mUIBold
    /** The rating rows' star count (app/util/ReviewLayouts drawRatingRow). */
    val bodyBold: TypographyStyle get() = mUIBold
    /** The wallet's section titles (app/util/WalletComposablesKt SectionTitle). */
    val overline: TypographyStyle get() = sUISemiBold
    val titleMedium: TypographyStyle get() = heading4
    val caption: TypographyStyle get() = sUIReg
    val fieldLabel: TypographyStyle get() = sUISemiBold
    val fieldMessage: TypographyStyle get() = sUIReg
    val fieldInput: TypographyStyle get() = mUIReg
    val input: TypographyStyle get() = mUIReg
    /** The link button's text (nativeCommerce renderButton). */
    val linkButton: TypographyStyle get() = buttonLabel
    /** The progress card's title and subtitle (nativeCommerce CardBodyContent). */
    val titleStyle: TypographyStyle get() = mUISemiBold
    val subtitleStyle: TypographyStyle get() = sUIReg
    val buttonLabelSmall: TypographyStyle get() = sUIBold
    /** The button labels' emphasized and regular styles (nativeCommerce SelectableButtonContent). */
    val emphasized: TypographyStyle get() = mUISemiBold
    val regular: TypographyStyle get() = mUIReg
    val bodyEmphasis: TypographyStyle get() = mUISemiBold
    /** The bag badge's count (app.cart3's CartBadge). */
    val badge: TypographyStyle get() = sUIBold
    /** The offer card's roles: its activated status, its validity line and its expiration link. */
    val primaryButton: TypographyStyle get() = buttonLabel
    val display: TypographyStyle get() = sUIBold
    val link: TypographyStyle get() = sParagraph
    /** The points counter's number and its unit (app.util.AppUtils' points balance). */
    val amount: TypographyStyle get() = displayHeading1
    val unitAfter: TypographyStyle get() = sUIBold
    /** The bag's recommendations title. */
    val titleLarge: TypographyStyle get() = heading3
    /** The small UI style in regular weight, as the account switcher and its chips name it. */
    val sUIRegular: TypographyStyle get() = sUIReg
    val sUISmall: TypographyStyle get() = sUIReg
    /** The filter sheet's section titles (app.support.FilterSheets). */
    val subtitle: TypographyStyle get() = mUISemiBold
    /** The large price card's price and its description (app/birthday/CardComposables). */
    val priceStyle: TypographyStyle get() = displayHeading1
    val descriptionStyle: TypographyStyle get() = sParagraph
}
