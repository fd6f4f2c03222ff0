/*
 * Holds one ImageFile2 reference, which may be null.
 */
package app.content

data class ForegroundImage(
    val imageFile: ImageFile2?
)
