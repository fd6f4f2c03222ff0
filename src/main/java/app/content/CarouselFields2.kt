/*
 * Immutable value record holding two required identifier strings, optional title and locale, two
 * image lists and color data.
 */
package app.content

data class CarouselFields2(
    val uid: String,
    val contentTypeId: String,
    val title: String?,
    val locale: String?,
    val foregroundImages: List<Any?>?,
    val backgroundImages: List<Any?>?,
    val colorData: ColorData9?,
)
