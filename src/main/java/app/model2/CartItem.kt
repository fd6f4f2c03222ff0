/*
 * Holds one cart line as five immutable fields with value equality: equals matches only another
 * CartItem whose product and item IDs, quantity, maximum quantity and state all match, and
 * hashCode folds the same five fields so equal items hash alike.
 */
package app.model2

import shop.CartItemState

class CartItem(
    val productID: String,
    val itemID: String,
    val quantity: Int,
    val maxQuantity: Int,
    val state: CartItemState,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CartItem) return false

        if (productID != other.productID) return false
        if (itemID != other.itemID) return false
        if (quantity != other.quantity) return false
        if (maxQuantity != other.maxQuantity) return false
        if (state != other.state) return false

        return true
    }

    override fun hashCode(): Int {
        var result = productID.hashCode()
        result = 31 * result + itemID.hashCode()
        // Ints join the hash as their own value, so a quantity of 2 adds 2 after the multiply by
        // 31.
        result = 31 * result + quantity
        result = 31 * result + maxQuantity
        result = 31 * result + state.hashCode()
        return result
    }

    override fun toString(): String = "CartItem(productID=$productID, itemID=$itemID, quantity=$quantity, maxQuantity=$maxQuantity, state=$state)"
}
