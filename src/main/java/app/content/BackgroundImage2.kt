/*
 * Holds an optional image type, printed under a shorter BackgroundImage label.
 */
package app.content

data class BackgroundImage2(
    val type: String?
) {
    override fun toString(): String = "BackgroundImage(type=$type)"
}
