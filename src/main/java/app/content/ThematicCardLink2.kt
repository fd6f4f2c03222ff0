/*
 * Immutable link on a thematic card: link type, title, target href and a list of internal pages,
 * each nullable.
 */
package app.content

data class ThematicCardLink2(
    val internalLinkPages: List<Any>?,
    val linkType: String?,
    val title: String?,
    val href: String?
) {
    /**
     * Combines linkType, title, href and internalLinkPages in that order, multiplying by 31 at
     * each step and treating null as 0. These are the same fields the generated equals compares,
     * so equal links share a hash.
     */
    override fun hashCode(): Int {
        var result = linkType?.hashCode() ?: 0
        result = result * 31 + (title?.hashCode() ?: 0)
        result = result * 31 + (href?.hashCode() ?: 0)
        return result * 31 + (internalLinkPages?.hashCode() ?: 0)
    }

    override fun toString(): String =
        "ThematicCardLink(linkType=$linkType, title=$title, href=$href, internalLinkPages=$internalLinkPages)"
}
