/*
 * Describes an override image file with its URL, dimensions and selection flag; every field is
 * nullable.
 */
package app.content

data class ProductImageOverride (
    val uid : String?,
    val contentTypeID : String?,
    val fileName : String?,
    val url : String?,
    val title : String?,
    val selected : Boolean?,
    val width : Int?,
    val height : Int?,
    val contentType : String?
)
