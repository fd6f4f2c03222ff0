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
)
