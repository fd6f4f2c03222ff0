/*
 * Image reference with nullable src, width and height; toString labels it Image1.
 */
package app.content

data class ImageSource(

  val src: String?,

  val width: Int?,

  val height: Int?,
) {
  override fun toString(): String = "Image1(src=$src, width=$width, height=$height)"
}
