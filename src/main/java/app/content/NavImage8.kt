/*
 * Holds a single nullable url string; toString labels it NavImage.
 */
package app.content

data class NavImage8(
	val url : String?

) {
	override fun toString() = "NavImage(url=$url)"
}
