/*
 * Poster image with nullable src, width and height; toString labels it Poster2.
 */
package app.content

data class PosterImage(

  val src: String?,

  val width: Int?,

  val height: Int?,
) {
  override fun toString(): String = "Poster2(src=$src, width=$width, height=$height)"
}
