/*
 * Image with alt text, path and title, all nullable fields.
 */
package app.content

data class Images6(
  val altText: String?,
  val path: String?,
  val title: String?
) {
  override fun toString(): String = "Images(altText=$altText, path=$path, title=$title)"
}
