/*
 * Wraps one optional image file; the custom toString prints the class name as ForegroundImage.
 */
package app.content

data class ForegroundImage2(
    val imageFile: ImageFile4?
) {
    override fun toString(): String = "ForegroundImage(imageFile=$imageFile)"
}
