/*
 * Holds an optional source string with optional integer width and height.
 */
package app.content

data class Poster(
    val src: String?,
    val width: Int?,
    val height: Int?,
)
