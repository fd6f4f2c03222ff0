package app.catalog

/**
 * Implementation of [ChildItem] for visual navigation elements.
 *
 * @property uid Identifier for the item.
 * @property title Display title of the category.
 * @property categoryId Identifier of the linked category.
 * @property imageUrl URL of the image.
 */
class VisualNavigationContent(override val uid: String?, @JvmField
                              val title: String, override val categoryId: String?, @JvmField
                              val imageUrl: String) : ChildItem {
    /**
     * All four fields take part, so items that share a uid but differ in title or image are not
     * equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VisualNavigationContent) return false
        val that = other
        if (uid != that.uid) return false
        if (title != that.title) return false
        if (categoryId != that.categoryId) return false
        if (imageUrl != that.imageUrl) return false
        return true
    }

    override fun hashCode(): Int {
        // A null uid or categoryId hashes as 0; for example, two items that differ only by a null
        // uid hash the same as long as the other fields match.
        var result = uid.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + categoryId.hashCode()
        result = 31 * result + imageUrl.hashCode()
        return result
    }

    override fun toString(): String {
        return "VisualNavigation(uid=" + uid + ", title=" + title + ", categoryId=" + categoryId + ", imageUrl=" + imageUrl + ")"
    }
}
