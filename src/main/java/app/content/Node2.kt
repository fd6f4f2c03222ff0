/*
 * Describes a content page entry keyed by a required contentTypeUid and uid. It also holds an
 * optional title, heading, url, locale, category picker and image override. Equality checks all
 * eight fields in declaration order and returns false at the first mismatch.
 */
package app.content

class Node2 (
   val contentTypeUid: String,
   val uid: String,
   val pageTitle: String?,
   val heading: String?,
   val url: String?,
   val locale: String?,
   val plpCategoryPicker: PlpCategoryPicker?,
   val productImageOverride: ProductImageOverride?,
) {
   override fun equals(other: Any?): Boolean {
      if(this === other) return true
      if(other !is Node2) return false

      if(contentTypeUid != other.contentTypeUid) return false
      if(uid != other.uid) return false
      if(pageTitle != other.pageTitle) return false
      if(heading != other.heading) return false
      if(url != other.url) return false
      if(locale != other.locale) return false
      if(plpCategoryPicker != other.plpCategoryPicker) return false
      if(productImageOverride != other.productImageOverride) return false

      return true
   }

   /**
    * Starts from contentTypeUid without a null check, because it and uid are non-null. The six
    * optional fields each add 0 when null. For example, with contentTypeUid "a", uid "b" and
    * everything else null, 3105 is multiplied by 31 six more times.
    */
   override fun hashCode(): Int {
      var result = contentTypeUid.hashCode()
      result = 31 * result + uid.hashCode()
      result = 31 * result + (pageTitle?.hashCode() ?: 0)
      result = 31 * result + (heading?.hashCode() ?: 0)
      result = 31 * result + (url?.hashCode() ?: 0)
      result = 31 * result + (locale?.hashCode() ?: 0)
      result = 31 * result + (plpCategoryPicker?.hashCode() ?: 0)
      result = 31 * result + (productImageOverride?.hashCode() ?: 0)
      return result
   }

   override fun toString(): String = "Node(contentTypeUid="+contentTypeUid+", uid="+uid+", pageTitle="+pageTitle+", heading="+heading+", url="+url+", locale="+locale+", plpcategoryPicker="+plpCategoryPicker+", productImageOverride="+productImageOverride+")"
}
