/*
 * Image metadata with identifiers, file details, selection flag and pixel size, all nullable.
 */
package app.content

data class ProductImageNavOverride2(
  val uid: String?,
  val contentTypeID: String?,
  val fileName: String?,
  val url: String?,
  val title: String?,
  val selected: Boolean?,
  val width: Int?,
  val height: Int?,
  val contentType: String?
)
