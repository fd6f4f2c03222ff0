/*
 * An image's optional path, alt text and title, all kept as strings.
 */
package app.content

data class Images7(
    val path: String?,
    val altText: String?,
    val title: String?
)
