/*
 * Carries a link's type, title and href, each nullable; printed as InternalLink.
 */
package app.content

data class InternalLink2(
    val linkType: String?,
    val title: String?,
    val href: String?
) {
    override fun toString(): String = "InternalLink(linkType=$linkType, title=$title, href=$href)"
}
