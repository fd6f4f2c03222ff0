/*
 * Holds one page's items plus the handle for the next page. Equality compares the items element by
 * element and the handle, and a null handle hashes as 0, so pages lacking one compare on items
 * alone.
 */
package app.paging

import app.wishlist.WishListItem

class WishListPage(val items: List<WishListItem>, val nextPageHandle: PageHandle?) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WishListPage) return false
        if (items != other.items) return false
        if (nextPageHandle != other.nextPageHandle) return false
        return true
    }

    override fun hashCode(): Int {
        var result = items.hashCode()
        result = 31 * result + (nextPageHandle?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "WishListPage(items=$items, nextPageHandle=$nextPageHandle)"
    }
}
