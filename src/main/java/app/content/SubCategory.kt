/*
 * Holds a category entry with a required id and optional name, page title and page url. Equality
 * compares all four fields.
 */
package app.content

class SubCategory(
  val id: String,
  val name: String?,
  val pageTitle: String?,
  val pageUrl: String?,
) {
  override fun toString(): String {
    return "SubCategory(" +
        "id=" + id +
        ", " +
        "name=" + name +
        ", " +
        "pageTitle=" + pageTitle +
        ", " +
        "pageUrl=" + pageUrl +
        ")"
  }

  override fun equals(obj: Any?): Boolean {
    if (this === obj) {
      return true
    }
    if (obj !is SubCategory) {
      return false
    }
    val that = obj
    return id == that.id && name == that.name && pageTitle == that.pageTitle && pageUrl == that.pageUrl
  }

  override fun hashCode(): Int {
    // id is non-null, so it seeds the hash without a null check. Each of the three optional fields
    // then adds 0 when absent.
    var h = id.hashCode()
    h = h * 31 + (name?.hashCode() ?: 0)
    h = h * 31 + (pageTitle?.hashCode() ?: 0)
    h = h * 31 + (pageUrl?.hashCode() ?: 0)
    return h
  }

}
