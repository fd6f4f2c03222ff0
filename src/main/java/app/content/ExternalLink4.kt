/*
 * Describes an external link with a nullable type, title and href.
 */
package app.content

data class ExternalLink4(
    val linkType: String?,
    val title: String?,
    val href: String?
) {
    override fun toString(): String = "ExternalLink(linkType=$linkType, title=$title, href=$href)"
}
