/*
 * Wraps one nullable image URL and overrides the generated toString.
 */
package app.content

data class NavImage4(
	val url: String?
) {
	override fun toString(): String {
		return "NavImage1(url=$url)"
	}
}
