/*
 * Link with type, title and href, plus a nullable list of internal link pages whose entries are
 * untyped and may be null.
 */
package app.content

data class Link(
    val internalLinkPages: List<Any?>?,
    val linkType: String?,
    val title: String?,
    val href: String?
) {
    /**
     * The page list is printed last, not first as declared.
     */
    override fun toString(): String =
        "Link1(linkType=$linkType, title=$title, href=$href, internalLinkPages=$internalLinkPages)"
}
