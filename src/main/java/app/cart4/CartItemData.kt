/*
 * Holds one cart line as customer ID, optional variation ID and quantity, with value equality over
 * all three fields so that equal lines also hash alike.
 */
package app.cart4

class CartItemData(
    val customerID: String,
    val variationID: String?,
    val quantity: Int
) {

    override fun equals(other: Any?): Boolean {

        when {
            this === other -> return true

            other !is CartItemData -> return false

            customerID != other.customerID -> return false

            variationID != other.variationID -> return false

            else -> return quantity == other.quantity
        }
    }


    override fun hashCode(): Int {
        // Example: a null variationID contributes 0, so result is customerID.hashCode() * 31 * 31
        // before quantity's hash is added.
        val result = (customerID.hashCode() * 31 + (variationID?.hashCode() ?: 0)) * 31
        val javaClass = Integer.hashCode(quantity) + result
        return javaClass
    }

    override fun toString(): String {
        return "CIOItemData(customerID=$customerID, variationID=$variationID, quantity=$quantity)"
    }
}
