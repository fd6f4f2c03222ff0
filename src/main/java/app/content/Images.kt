/*
 * Groups a nullable placement string with optional PlpHeaderImage3 and NavImage3 values.
 */
package app.content

data class Images(
    val foregroundImagePlacement: String?,
    val plpHeaderImage: PlpHeaderImage3?,
    val navImage: NavImage3?
)
