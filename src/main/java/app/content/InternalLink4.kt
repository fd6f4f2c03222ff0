/*
 * Link with type, title, href and an untyped list of pages; toString prints InternalLink.
 */
package app.content

data class InternalLink4(
  val linkType: String?,
  val title: String?,
  val href: String?,
  val internalLinkPages: List<*>?
) {
  override fun toString(): String =
      "InternalLink(linkType=$linkType, title=$title, href=$href, internalLinkPages=$internalLinkPages)"
}
