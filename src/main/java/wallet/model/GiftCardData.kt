package wallet.model

import datetime.Timestamp

/** The member's gift cards in the wallet and when they were last loaded (null when unknown). */
data class GiftCardData(val cards: List<GiftCard>, val lastUpdated: Timestamp?)
