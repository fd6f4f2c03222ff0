/*
 * Same fields and toString label as InternalLink4, kept as a separate class.
 */
package app.content

data class InternalLinkAlt(
  val linkType: String?,
  val title: String?,
  val href: String?,
  val internalLinkPages: List<*>?
) {
  override fun toString(): String =
      "InternalLink(linkType=$linkType, title=$title, href=$href, internalLinkPages=$internalLinkPages)"
}
