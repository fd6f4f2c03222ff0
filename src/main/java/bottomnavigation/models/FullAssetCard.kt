/*
 * Wraps one ShopCard with an id as a NavCard.
 */
package bottomnavigation.models

data class FullAssetCard(
    val uid: String,
    val contentTypeUid: ContentType,
    val shopCard: ShopCard
): NavCard {
    /**
     * Returns the stored contentTypeUid unchanged.
     */
    override fun contentType(): ContentType = contentTypeUid
}
