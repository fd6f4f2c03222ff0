package app.basket.ui

import app.recent.RecentItemsState
import app.wishlist.WishListProduct

/**
 * Single-argument callbacks over [value]; [kind] selects the body.
 */
@Suppress("UNCHECKED_CAST")
class ListItemHandler(
    val value: Any?,
    val kind: Int,
) : (Any?) -> Any? {

    override operator fun invoke(argument: Any?): Any? {
        return when (kind) {
            0 -> {
                val item = argument as WishListProduct
                (value as MutableCollection<WishListProduct>).remove(item)
                Unit
            }
            1 -> {
                val state = argument as RecentItemsState
                // Moves the value to the end of the list.
                state.copy(items = (state.items as Iterable<Any?>) - value + value)
            }
            else -> {
                // The argument must be an Int or the cast throws; the stored value is returned
                // whatever the index.
                argument as Int
                value
            }
        }
    }
}
