/*
 * Link record whose page list is untyped, so callers must cast each element.
 */
package app.content

data class LinkWithPages(
    val linkType: String?,
    val internalLinkPages: List<*>?
)
