/*
 * Describes one product tile as a serializable data class. Fields without defaults, such as id,
 * image, title, rating and cost, must be present when decoding, while tags, stickers, coupon and
 * scent data may be absent.
 */
package app.modal

import kotlinx.serialization.Serializable

/**
 * Availability flags default to false when missing; isHazmatProduct is nullable but also defaults
 * to false, so it is null only if the input carries null.
 */
@Serializable
data class ProductTile(
    val approach2TextHeaderTag: List<TextTag>? = null,
    val approach1TextHeaderTag: TextTag? = null,
    val approach1ImageTag: CategoryModel? = null,
    val approach2ImageTag: CategoryModel? = null,
    val productId: String,
    val productImagePath: String,
    val productImageLabel: String,
    val productTitle: String,
    val productSubTitle: String,
    val productCuratedStickerImage: String? = null,
    val productCuratedStickerLabel: String? = null,
    val productRating: String,
    val productRatingCount: String,
    val productCost: String,
    val productCrossedCost: String? = null,
    val coupon: String? = null,
    val scentScriptAvailability: String? = null,
    val productAvailability: Boolean = false,
    val shippingAvailability: Boolean = false,
    val pickupAvailability: Boolean = false,
    val scentNotesList: List<ScentNote>? = null,
    val isHazmatProduct: Boolean? = false,
)
