/*
 * Pairs a non-null __typename with an optional SearchResultFacet variant, and equality and hash
 * cover both fields.
 */
package app.content

class SearchFacet(
  val __typename: String,
  val onSearchResultFacet: SearchResultFacet?,
) {
  override fun toString(): String {
    return "Facet(" +
        "__typename=" + __typename +
        ", " +
        "onSearchResultFacet=" + onSearchResultFacet +
        ")"
  }

  override fun equals(obj: Any?): Boolean {
    if (this === obj) {
      return true
    }
    if (obj !is SearchFacet) {
      return false
    }
    val that = obj
    return __typename == that.__typename && this.onSearchResultFacet == that.onSearchResultFacet
  }

  override fun hashCode(): Int {
    var h = __typename.hashCode()
    // An absent facet adds 0, so the hash is __typename.hashCode() * 31.
    h = h * 31 + (onSearchResultFacet?.hashCode() ?: 0)
    return h
  }

}
