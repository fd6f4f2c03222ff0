/*
 * Holds a shoppable video's headline and body text with optional colour data; every field is
 * nullable.
 */
package app.content

data class ShoppableVideo(
    val colorData: ColorData4?,
    val headline: String?,
    val body: String?,
)
