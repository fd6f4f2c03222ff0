/*
 * Groups a full asset card's fields; only uid and contentTypeUid are non-null.
 */
package app.content

data class OnFullAssetCard (
    val uid : String,
    val contentTypeUid : String,
    val title : String?,
    val locale : String?,
    val images : Images?,
    val colorData : ColorData6?,
    val link : Link3?,
    val mediaType : MediaType2?,
    val productListPage : ProductListPage4?,
    val videos : Videos?
)
