/*
 * Wraps one optional NavImage8, and toString prints it under the label ForegroundImage.
 */
package app.content

data class ForegroundImage4(
	val navImage: NavImage8?
) {
	override fun toString(): String = "ForegroundImage(navImage=$navImage)"
}
