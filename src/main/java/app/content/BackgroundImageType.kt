/*
 * Wraps an optional type string, and toString labels it BackgroundImage rather than
 * BackgroundImageType.
 */
package app.content

data class BackgroundImageType(
    val type: String?
) {
    override fun toString(): String = "BackgroundImage(type=$type)"
}
