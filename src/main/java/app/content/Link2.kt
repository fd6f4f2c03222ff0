/*
 * Holds three nullable strings and an untyped nullable list whose elements may also be null.
 */
package app.content

data class Link2(
    val linkType: String?,
    val title: String?,
    val href: String?,
    val internalLinkPages: List<Any?>?
)
