package app.components

/** A card's contrast: which of its background and text is light (the CMS's "light-background-dark-text", "dark-background-light-text"). */
enum class AppConfig {
    LIGHT_BACKGROUND_DARK_TEXT,
    DARK_BACKGROUND_LIGHT_TEXT,
}
