/*
 * Holds nullable link type, title and href; toString labels it ExternalLink1.
 */
package app.content

data class ExternalLink3(
    val linkType: String?,
    val title: String?,
    val href: String?,
) {
    override fun toString(): String = "ExternalLink1(linkType=$linkType, title=$title, href=$href)"
}
