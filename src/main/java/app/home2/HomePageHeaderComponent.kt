/*
 * Greeting header for the home page: image, headings, body text and color settings, each nullable.
 */
package app.home2

import app.components.BffImageData

data class HomePageHeaderComponent(
    val greetingImage: BffImageData?,
    val greetingPrimaryHeading: String?,
    val greetingSecondaryHeading: String?,
    val body: String?,
    val colorHexValue: String?,
    val colorContrast: String?,
    val colorPalette: String?,
)
