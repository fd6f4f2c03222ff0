/*
 * Merges products with ads in one pass, adding the next unused ad after each product whose running
 * count reaches nextInsertAt. The counters persist between calls, so later pages continue the same
 * schedule.
 */
package app.text.tint

import app.catalog.ProductItem

class ProductListInterleaver {
    var productCount: Int = 0
    var nextInsertAt: Int = 0
    var insertIndex: Int = 0

    constructor()

    constructor(productCount: Int, nextInsertAt: Int, insertIndex: Int) {
        this.productCount = productCount
        this.nextInsertAt = nextInsertAt
        this.insertIndex = insertIndex
    }

    constructor(@Suppress("UNUSED_PARAMETER") variant: Int)

    fun interleave(newProducts: List<ProductItem>, ads: List<Any>): ArrayList<Any> {
        val merged = ArrayList<Any>()
        for (product in newProducts) {
            merged.add(product)
            productCount++
            if (productCount == nextInsertAt) {
                if (insertIndex < ads.size) {
                    merged.add(ads[insertIndex])
                    insertIndex++
                }
                // With nextInsertAt 3, ads follow the third product and then the eighth. The
                // schedule keeps advancing after the ads run out.
                nextInsertAt += 5
            }
        }
        return merged
    }
}
