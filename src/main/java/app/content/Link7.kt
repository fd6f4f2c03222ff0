/*
 * Holds a link's type, title, href and list of internal link pages, all nullable. hashCode and
 * toString put linkType first instead of following constructor order.
 */
package app.content

public data class Link7(
  public val internalLinkPages: List<InternalLinkPage33?>?,
  public val linkType: String?,
  public val title: String?,
  public val href: String?,
) {
  // Hashes in linkType, title, href, internalLinkPages order.
  public override fun hashCode(): Int {
    // Null fields add 0. For example, if only linkType is set, the result is linkType.hashCode()
    // times 29791, which is 31 cubed.
    var result = linkType?.hashCode() ?: 0
    result = result * 31 + (title?.hashCode() ?: 0)
    result = result * 31 + (href?.hashCode() ?: 0)
    result = result * 31 + (internalLinkPages?.hashCode() ?: 0)
    return result
  }

  /**
   * Prints under the name Link1.
   */
  public override fun toString(): String =
      "Link1(linkType=$linkType, title=$title, href=$href, internalLinkPages=$internalLinkPages)"
}
