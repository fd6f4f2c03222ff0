/*
 * Wraps a single nullable type string; equality compares only that field.
 */
package app.content

data class BackgroundImage4(
    val type: String?
) {
    override fun toString() = "BackgroundImage1(type=$type)"
}
