package app.components

/** A card's contrast: which of its background and text is light (the CMS's "light-background-dark-text"). */
enum class AppConfig {
    LIGHT_BACKGROUND_DARK_TEXT,
}
