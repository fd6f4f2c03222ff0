/*
 * Marks one page window over a shared entry list by its start offset. Equals and hashCode use only
 * the list and the offset, since end follows from them; for example, 60 entries at offset 48 give
 * end min(71, 59) = 59.
 */
package app.paging

import app.wishlist.WishListEntry

class PageHandle(val allEntries: List<WishListEntry?>, val offset: Int) {

    // Last index of this page: up to 24 entries from offset, clamped to the list
    val end = minOf(offset + 23, allEntries.lastIndex)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PageHandle) return false
        if (allEntries != other.allEntries) return false
        if (offset != other.offset) return false
        return true
    }

    override fun hashCode(): Int {
        var result = allEntries.hashCode()
        result = 31 * result + offset
        return result
    }

    override fun toString(): String =
        "PageHandle(allEntries=$allEntries, offset=$offset)"
}
