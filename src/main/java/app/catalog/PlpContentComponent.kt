/*
 * Holds a title, three optional lists and a toggleFilterBar flag as one immutable value whose
 * equality, hash and text form all cover those five properties.
 */
package app.catalog

class PlpContentComponent(@JvmField
                          val title: String, @JvmField
                          val childPlps: List<*>?, @JvmField
                          val header: List<*>?, @JvmField
                          val gridCards: ArrayList<*>?, @JvmField
                          val toggleFilterBar: Boolean) {
    /**
     * Each list is compared with its own equals, so for the ArrayList gridCards two instances
     * match only with the same elements in the same order; two null lists also match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PlpContentComponent) return false
        val that = other
        if (title != that.title) return false
        if (childPlps != that.childPlps) return false
        if (header != that.header) return false
        if (gridCards != that.gridCards) return false
        return toggleFilterBar == that.toggleFilterBar
    }

    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + childPlps.hashCode()
        result = 31 * result + header.hashCode()
        result = 31 * result + gridCards.hashCode()
        result = 31 * result + toggleFilterBar.hashCode()
        return result
    }

    override fun toString(): String {
        return "PLPContentComponent(title=" + title + ", childPLPs=" + childPlps + ", header=" + header + ", gridCards=" + gridCards + ", toggleFilterBar=" + toggleFilterBar + ")"
    }
}
