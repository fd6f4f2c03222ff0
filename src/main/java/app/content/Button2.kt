package app.content

data class Button2(
    val linkType: String?,
    val title: String?,
    val href: String?,
    val internalLinkPages: List<InternalLinkPage?>?
) {
    /**
     * Prints as "Button1"; internalLinkPages entries print through their own
     * toString.
     */
    override fun toString(): String =
        "Button1(linkType=$linkType, title=$title, href=$href, internalLinkPages=$internalLinkPages)"
}
