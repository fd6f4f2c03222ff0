/*
 * Holds optional link fields, and its toString reports the class name as ExternalLink, without the
 * suffix.
 */
package app.content

data class ExternalLink2(
    val linkType: String?,
    val title: String?,
    val href: String?,
) {
    override fun toString(): String = "ExternalLink(linkType=$linkType, title=$title, href=$href)"
}
