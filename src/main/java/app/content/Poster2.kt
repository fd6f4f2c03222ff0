/*
 * A poster image source with an optional width and height in integers.
 */
package app.content

data class Poster2(
    val src: String?,
    val width: Int?,
    val height: Int?
)
