/*
 * Holds only a nullable poster src; toString labels it Poster1.
 */
package app.content

data class PosterSource(

  val src: String?,
) {
  override fun toString(): String = "Poster1(src=$src)"
}
