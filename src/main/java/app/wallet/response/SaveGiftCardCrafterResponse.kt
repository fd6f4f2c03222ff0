/*
 * Holds the card number, PIN, amount, card type and expiry time from a gift card save response,
 * all nullable so that any key may be missing. equals and hashCode cover the same five fields.
 */
package app.wallet.response

import kotlinx.serialization.Serializable

/**
 * This class represents the entire `SaveGiftCardCrafterResponse` json object.
 */

@Serializable
class SaveGiftCardCrafterResponse {
    @JvmField
    var cardNumber: String? = null

    @JvmField
    var pinNumber: String? = null

    @JvmField
    var amount: SaveGiftCardCrafterAmount? = null

    @JvmField
    var cardType: String? = null

    @JvmField
    var cardExpiryDate: Long? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is SaveGiftCardCrafterResponse) {
            return false
        }
        if (cardNumber != other.cardNumber) return false
        if (pinNumber != other.pinNumber) return false
        // Nested comparison goes through SaveGiftCardCrafterAmount.equals, which compares the
        // boxed amount.
        if (amount != other.amount) return false
        if (cardType != other.cardType) return false
        if (cardExpiryDate != other.cardExpiryDate) return false
        return true
    }

    /**
     * Combines the fields in equals order with multiplier 31 and 0 for null, so equal objects hash
     * alike.
     */
    override fun hashCode(): Int {
        var result = cardNumber?.hashCode() ?: 0
        result = result * 31 + (pinNumber?.hashCode() ?: 0)
        result = result * 31 + (amount?.hashCode() ?: 0)
        result = result * 31 + (cardType?.hashCode() ?: 0)
        result = result * 31 + (cardExpiryDate?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "SaveGiftCardCrafterResponse(cardNumber=$cardNumber, pinNumber=$pinNumber, amount=$amount, " +
            "cardType=$cardType, cardExpiryDate=$cardExpiryDate)"
    }
}
