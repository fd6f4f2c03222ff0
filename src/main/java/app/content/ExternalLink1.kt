/*
 * Describes an external link by its type, title and href, each of them optional.
 */
package app.content

data class ExternalLink1(
    val linkType: String?,
    val title: String?,
    val href: String?,
)
