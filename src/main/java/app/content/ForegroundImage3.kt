/*
 * Wraps one optional image file; toString labels it ForegroundImage.
 */
package app.content

data class ForegroundImage3(
    val imageFile: ImageFile5?,
) {
    override fun toString(): String = "ForegroundImage(imageFile=$imageFile)"
}
