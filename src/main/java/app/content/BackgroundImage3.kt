/*
 * Holds a background image's optional type string and its optional image file.
 */
package app.content

data class BackgroundImage3(
    val type: String?,
    val imageFile: ImageFile3?
)
