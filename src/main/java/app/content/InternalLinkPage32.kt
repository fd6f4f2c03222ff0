/*
 * Describes a linked page by uid, content type id and page title, and compares these field by
 * field.
 */
package app.content

class InternalLinkPage32(
   val uid: String?,
   val contentTypeId: String?,
   val pageTitle: String?,
) {
   override fun equals(other: Any?): Boolean {
      if(this === other) return true
      if(other !is InternalLinkPage32) return false

      if(uid != other.uid) return false
      if(contentTypeId != other.contentTypeId) return false
      if(pageTitle != other.pageTitle) return false

      return true
   }

   /**
    * Combines uid, contentTypeId and pageTitle with the multiplier 31, each null counting as 0.
    * With all three null the result stays 0 at every step.
    */
   override fun hashCode(): Int {
      var result = uid?.hashCode() ?: 0
      result = 31 * result + (contentTypeId?.hashCode() ?: 0)
      result = 31 * result + (pageTitle?.hashCode() ?: 0)
      return result
   }

   override fun toString(): String = "InternalLinkPage3(uid="+uid+", contentTypeId="+contentTypeId+", pageTitle="+pageTitle+")"
}
