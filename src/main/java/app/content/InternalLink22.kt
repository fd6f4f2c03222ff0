/*
 * Link type, title and href; toString prints the label InternalLink2.
 */
package app.content

data class InternalLink22(
  val linkType: String?,
  val title: String?,
  val href: String?
) {
  override fun toString(): String = "InternalLink2(linkType=$linkType, title=$title, href=$href)"
}
