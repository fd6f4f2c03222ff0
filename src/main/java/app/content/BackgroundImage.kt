/*
 * Pairs a nullable type string with a nullable ImageFile; either may be absent.
 */
package app.content

data class BackgroundImage (
    val type : String?,
    val imageFile : ImageFile?
)
