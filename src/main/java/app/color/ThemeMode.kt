package app.color

/**
 * Light or dark: each colour scheme holds one registry for each.
 */
enum class ThemeMode {
    LIGHT,
    DARK,
}
