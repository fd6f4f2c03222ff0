package app.tokens

/**
 * The typography schemes of a theme; the name is the key a scheme is registered under.
 */
enum class StyleGroup {
    Headings, BodyStyles, UIStyles, UtilityStyle, DisplayStyle, ListStyle, TextColorStyle,
}
