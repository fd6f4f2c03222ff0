package app.tokens

/**
 * The text fonts; DesignSystem.fontFamilyFor picks the font resource by ordinal.
 */
enum class FontFamilyToken {
    SourceSansRegular, SourceSansSemiBold, SourceSansBold,
}
