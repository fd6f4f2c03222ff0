/*
 * Holds a link's type, title and href, plus a star-typed page list whose elements callers must
 * cast.
 */
package app.content

data class Link4(
    val internalLinkPages: List<*>?,
    val linkType: String?,
    val title: String?,
    val href: String?
)
