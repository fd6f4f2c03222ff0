package app.content

/**
 * Holds five nullable strings describing a linked page: uid, content type id, title, page title
 * and url. Equality checks all five in constructor order.
 */
class InternalLinkPage(
  val uid: String?,
  val contentTypeId: String?,
  val title: String?,
  val pageTitle: String?,
  val url: String?,
) {
  override fun toString(): String {
    return "InternalLinkPage1(" +
        "uid=" + uid +
        ", " +
        "contentTypeId=" + contentTypeId +
        ", " +
        "title=" + title +
        ", " +
        "pageTitle=" + pageTitle +
        ", " +
        "url=" + url +
        ")"
  }

  override fun equals(obj: Any?): Boolean {
    if (this === obj) {
      return true
    }
    if (obj !is InternalLinkPage) {
      return false
    }
    val that = obj
    return uid == that.uid && contentTypeId == that.contentTypeId && title == that.title && pageTitle == that.pageTitle && url == that.url
  }

  override fun hashCode(): Int {
    // The hash folds the fields in constructor order, multiplying by 31 before each new field.
    // When all five are null, the result is 0.
    var h = uid?.hashCode() ?: 0
    h = h * 31 + (contentTypeId?.hashCode() ?: 0)
    h = h * 31 + (title?.hashCode() ?: 0)
    h = h * 31 + (pageTitle?.hashCode() ?: 0)
    h = h * 31 + (url?.hashCode() ?: 0)
    return h
  }

}
