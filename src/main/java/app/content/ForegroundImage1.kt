/*
 * Foreground image with optional header and nav images and an optional placement string.
 */
package app.content

data class ForegroundImage1(
    val plpHeaderImage: PlpHeaderImage?,
    val navImage: NavImage2?,
    val foregroundImagePlacement: String?
)
