/*
 * Holds a link's type, title and href plus an optional list of linked pages, which may itself hold
 * nulls. Two links are equal only when all four fields are equal.
 */
package app.content

class ContentLink(
   val internalLinkPages: List<InternalLinkPageFull?>?,
   val linkType: String?,
   val title: String?,
   val href: String?,
) {
   override fun equals(other: Any?): Boolean {
      if(this === other) return true
      if(other !is ContentLink) return false

      if(linkType != other.linkType) return false
      if(title != other.title) return false
      if(href != other.href) return false
      if(internalLinkPages != other.internalLinkPages) return false

      return true
   }

   /**
    * Folds the fields in the order linkType, title, href, internalLinkPages, and each null adds 0.
    * The list hash depends on its elements, so links with equal page lists hash alike.
    */
   override fun hashCode(): Int {
      var result = linkType?.hashCode() ?: 0
      result = 31 * result + (title?.hashCode() ?: 0)
      result = 31 * result + (href?.hashCode() ?: 0)
      result = 31 * result + (internalLinkPages?.hashCode() ?: 0)
      return result
   }

   override fun toString(): String = "Link1(linkType="+linkType+", title="+title+", href="+href+", internalLinkPages="+internalLinkPages+")"
}
