/*
 * Holds an optional poster source with an optional width and height.
 */
package app.content

data class Poster3(
	val src: String?,
	val width: Int?,
	val height: Int?
) {
	override fun toString(): String = "Poster(src=$src, width=$width, height=$height)"
}
