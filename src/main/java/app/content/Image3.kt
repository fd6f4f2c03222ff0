/*
 * Holds an optional image source with optional width and height.
 */
package app.content

data class Image3(
	val src : String?,
	val width : Int?,
	val height : Int?

) {
	override fun toString() = "Image(src=$src, width=$width, height=$height)"
}
