/*
 * Pairs an optional foreground image placement with an optional product list header image.
 */
package app.content

data class ForegroundImage5(
    val foregroundImagePlacement: String?,
    val plpHeaderImage: PlpHeaderImage2?
)
