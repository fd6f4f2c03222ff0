package app.tokens

/**
 * The colour schemes of a theme; the name is the key a scheme is registered under.
 */
enum class ColorStyle {
    TextColorStyle, IconColorStyle, BackgroundColorStyle, BorderColorStyle, ImageColorStyle,
}
