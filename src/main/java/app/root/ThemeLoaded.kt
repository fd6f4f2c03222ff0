package app.root

import app.color.ColorSchemeMap

/**
 * This is a Destination, not a UiState, so it is not part of the root config serializer.
 */
data class ThemeLoaded(
    val currentTheme: ColorSchemeMap
) : Destination()

/** The start's other outcome: the current theme could not be read. */
object ThemeLoadFailed : Destination()
