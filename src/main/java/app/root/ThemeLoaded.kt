package app.root

import app.color.ColorSchemeMap

/**
 * This is a Destination, not a UiState, so it is not part of the root config serializer.
 */
data class ThemeLoaded(
    val currentTheme: ColorSchemeMap
) : Destination()
