/*
 * Bundles a full asset card's media type, link, product list page, images, videos and color data,
 * each of them optional.
 */
package app.content

data class OnFullAssetCard2(
    val mediaType: MediaType3?,
    val link: Link1?,
    val productListPage: ProductListPage1?,
    val images: Images4?,
    val videos: Videos2?,
    val colorData: ColorData1?
) {
    /**
     * Printed output is labelled OnFullAssetCard.
     */
    override fun toString(): String =
        "OnFullAssetCard(mediaType=$mediaType, link=$link, productListPage=$productListPage, images=$images, videos=$videos, colorData=$colorData)"
}
