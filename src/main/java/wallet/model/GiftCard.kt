package wallet.model

import datetime.Timestamp
import kotlinx.serialization.Serializable

/**
 * A gift card saved in the wallet (built from the gift card service's answer in ParsingUtils).
 */
@Serializable
data class GiftCard(
    val cardNumberShort: String,
    val cardNumber: String,
    val amount: Double,
    val pin: String,
    val expirationDate: Timestamp,
    val issueDate: Timestamp,
    val source: String,
) {
    /** The wallet lists the cards in the order of their numbers. */
    val cardlistDetailsSortKey: String get() = cardNumber
}
