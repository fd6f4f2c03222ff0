package app.catalog

import app.components.SessionSnapshot

/**
 * Data model for large block content.
 *
 * @property title The title of the large block.
 * @property largeData The large block data.
 */
class LargeBlockContent(@JvmField
                        val title: String, @JvmField
                        val largeData: SessionSnapshot?) : StoreFetchRequest {
    /**
     * Equality needs a matching title and matching block data; a null largeData equals only
     * another null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LargeBlockContent) return false
        val that = other
        if (title != that.title) return false
        if (largeData != that.largeData) return false
        return true
    }

    override fun hashCode(): Int {
        var result = title.hashCode()
        // A null largeData adds 0 to the hash.
        result = 31 * result + largeData.hashCode()
        return result
    }

    override fun toString(): String {
        return "LargeBlockContent(title=" + title + ", largeData=" + largeData + ")"
    }
}
