package app.tokens

/**
 * The design system's text styles; each name is looked up in its style group of the theme.
 */
enum class TypographyToken {
    Heading1, Heading2, Heading3, Heading4, Heading5, Heading6, Heading7,
    LParagraph, MParagraph, SParagraph,
    SUIReg, SUISemiBold, SUIBold, MUIReg, MUISemiBold, MUIBold, LUIReg, LUISemiBold, LUIBold,
    ButtonLabel, DisplayHeading1, DisplayHeading2, DisplayHeading3, Standard,
}
