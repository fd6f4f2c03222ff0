/*
 * A link's optional type, title, href, and a list of untyped internal pages.
 */
package app.content

data class Link12(
    val linkType: String?,
    val title: String?,
    val href: String?,
    val internalLinkPages: List<Any?>?
)
