/*
 * Wraps one nullable media type string and overrides the generated toString.
 */
package app.content

data class MediaType4(
	val mediaType: String?
) {
	override fun toString(): String {
		return "MediaType1(mediaType=$mediaType)"
	}
}
