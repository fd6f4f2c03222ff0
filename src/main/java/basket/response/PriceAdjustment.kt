package basket.response

import kotlinx.serialization.Serializable

/**
 * Wire form is set by PriceAdjustmentSerializer, so keys such as "c_calloutMessage" differ from
 * the property names. Every field is nullable, and an absent key decodes to null.
 */
@Serializable(with = PriceAdjustmentSerializer::class)
data class PriceAdjustment(
    val calloutMessage: String?,
    val couponCode: String?,
    val price: Float?,
    val itemText: String?,
    val showItemName: Boolean?,
    val promotionDetails: String?
) {
    /** Builds from decoded values; bit i of [seen] is set when element i was present, otherwise it stays null. */
    internal constructor(
        seen: Int,
        calloutMessage: String?,
        couponCode: String?,
        price: Float?,
        itemText: String?,
        showItemName: Boolean?,
        promotionDetails: String?
    ) : this(
        if ((seen and 0x1) == 0) null else calloutMessage,
        if ((seen and 0x2) == 0) null else couponCode,
        if ((seen and 0x4) == 0) null else price,
        if ((seen and 0x8) == 0) null else itemText,
        if ((seen and 0x10) == 0) null else showItemName,
        if ((seen and 0x20) == 0) null else promotionDetails
    )
}
