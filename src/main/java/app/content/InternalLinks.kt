/*
 * Wraps a nullable list of untyped, possibly null internal link pages.
 */
package app.content

data class InternalLinks(
    val internalLinkPages: List<Any?>?
) {
    override fun toString(): String = "Link2(internalLinkPages=$internalLinkPages)"
}
