package com.dorsazo.bbw.bbw_mobile_application.feature.wishlist.model

import org.junit.Assert.assertTrue
import org.junit.Test

/** A wish-list item is found in a hash set by any item equal to it: the same product under another or no list entry. */
class WishListItemTest {
    @Test
    fun anEqualItemIsFoundInAHashSet() {
        val saved = hashSetOf(WishListItem("026541", "c-2001-list1-item1"))
        assertTrue(WishListItem("026541", "c-2001-list1-item2") in saved)
        assertTrue(WishListItem("026541") in saved)
        assertTrue(WishListItem(null, "c-2001-list1-item1") in saved)
    }
}
