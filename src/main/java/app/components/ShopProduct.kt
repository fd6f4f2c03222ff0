/*
 * Defines the product model that ShopProductSerializer reads and writes, along with a shared table
 * of element serializers. The table uses the same element positions as the serializer's
 * descriptor, so slots 5, 7, 10 and 18 line up with price, productImage, promoMessagingLabel and
 * bazaarRating. Every other slot is null, and the serializer builds those element serializers
 * itself. The secondary constructor fills the remaining fields with fixed empty, false or null
 * values.
 */
package app.components

import app.checkout.GiftCardInfo
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import app.reviews.BazaarRating2

// Serializers for ShopProduct's list and nested elements, indexed by element position.
object TimelineSerializerHolder {
    /**
     * Holds 23 slots, one per ShopProduct property in declaration order. The serializer
     * dereferences slots 5, 7 and 10 with !! and casts slot 18, so moving an entry or changing the
     * property order breaks both encoding and decoding.
     */
    val childSerializers: Array<KSerializer<*>?> = arrayOf(
        null,
        null,
        null,
        null,
        null,
        ListSerializer(Double.serializer()),
        null,
        ListSerializer(BffImageDataSerializer),
        null,
        null,
        ListSerializer(PromoDetailsSerializer),
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        BazaarRating2.Companion.serializer(),
        null,
        null,
        null,
        null
    )
}
/**
 * Routes serialization through the hand-written ShopProductSerializer. Adding, removing or
 * reordering properties here needs matching changes to its descriptor, its element indices and its
 * required-field mask.
 */
@Serializable(with = ShopProductSerializer::class)
data class ShopProduct(
        val id: String,
        val name: String,
        val badgeIcon: String?,
        val isMemberExclusive: Boolean,
        val productType: String,
        val price: List<Double>,
        val salePrice: Double?,
        val productImage: List<BffImageData>,
        val socialProofingBadge: Boolean,
        val ratingsAndReviews: Boolean,
        val promoMessagingLabel: List<PromoDetails>,
        val scentScriptionEligibilityLabel: Boolean,
        val availableForInStorePickup: Boolean,
        val availableForShipping: Boolean,
        val productSize: String,
        val overview: String,
        val usage: String,
        val ingredients: Ingredients?,
        val bazaarRating: BazaarRating2?,
        val fragranceDescription : String?,
        val socialProofingBadgeText: String? = null,
        val isGiftCard: Boolean,
        val giftCardInfo: GiftCardInfo? = null
) {

    // Builds a product that is not member-exclusive and has no images, badges,
    // ratings, ingredients or gift card data.
    constructor(
        id: String,
        name: String,
        badgeIcon: String?,
        productType: String,
        price: List<Double>,
        salePrice: Double?,
        promoMessagingLabel: List<PromoDetails>,
        scentScriptionEligibilityLabel: Boolean,
        availableForInStorePickup: Boolean,
        availableForShipping: Boolean,
        productSize: String,
        overview: String,
        usage: String,
    ) : this(
        id, name, badgeIcon, false,
        productType,
        price, salePrice,
        emptyList(), false, false,
        promoMessagingLabel, scentScriptionEligibilityLabel,
        availableForInStorePickup, availableForShipping,
        productSize, overview, usage, null, null, null,
        null, false, null
    )

    companion object
}
