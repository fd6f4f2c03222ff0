/*
 * Holds one gift card's fields as nullable mutable properties, with value equality, hashing and a
 * readable string. The serializer named in the annotation reads and writes it by creating an empty
 * instance and then setting each property.
 */
package app.wallet.response

import kotlinx.serialization.Serializable

@Serializable(with = GiftCardCrafterResponseSerializer::class)
class GiftCardCrafterResponse {
  /**
   * Card number of the gift card
   */
  var cardNumber: String? = null
  
  /**
   * PIN number of the gift card
   */
  var pinNumber: String? = null
  
  /**
   * Currency of the gift card
   */
  var currency: String? = null
  
  /**
   * Amount of the gift card
   */
  var amount: Double? = null
  
  /**
   * Expiry date of the gift card
   */
  var expiryDate: Long? = null
  
  /**
   * Two instances are equal only when all five properties match, and two nulls count as a match.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is GiftCardCrafterResponse) {
      return false
    }
    if (cardNumber != other.cardNumber) {
      return false
    }
    if (pinNumber != other.pinNumber) {
      return false
    }
    if (currency != other.currency) {
      return false
    }
    if (amount != other.amount) {
      return false
    }
    if (expiryDate != other.expiryDate) {
      return false
    }
    return true
  }
  
  /**
   * Combines the same five properties that equals compares, with null counted as 0, so equal
   * instances hash alike.
   */
  override fun hashCode(): Int {
    var result = cardNumber?.hashCode() ?: 0
    result = result * 31 + (pinNumber?.hashCode() ?: 0)
    result = result * 31 + (currency?.hashCode() ?: 0)
    result = result * 31 + (amount?.hashCode() ?: 0)
    result = result * 31 + (expiryDate?.hashCode() ?: 0)
    return result
  }
  
  override fun toString(): String {
    return "GiftCardCrafterResponse(cardNumber=" + cardNumber + ", pinNumber=" + pinNumber +
        ", currency=" + currency + ", amount=" + amount + ", expiryDate=" + expiryDate + ")"
  }
  
  companion object
}
