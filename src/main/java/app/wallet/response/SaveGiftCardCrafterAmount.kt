package app.wallet.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * This class represents the `SaveGiftCardCrafterAmount` json object.
 */

@Serializable
class SaveGiftCardCrafterAmount {
    @JvmField
    @SerialName("value")
    var amount: Double? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is SaveGiftCardCrafterAmount) {
            return false
        }
        // Compared as objects, so NaN equals NaN like the boxed Double does
        if (amount as Any? != other.amount) return false
        return true
    }

    override fun hashCode(): Int {
        // Boxed Double hash keeps this consistent with the object-based equals above.
        return amount?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "SaveGiftCardCrafterAmount(amount=$amount)"
    }
}
