package app.content

data class Button2(
    val linkType: String?,
    val title: String?,
    val href: String?,
    val internalLinkPages: List<Any>?
) {
    /**
     * Prints as "Button1"; internalLinkPages is untyped, so its entries print through their own
     * toString.
     */
    override fun toString(): String =
        "Button1(linkType=$linkType, title=$title, href=$href, internalLinkPages=$internalLinkPages)"
}
