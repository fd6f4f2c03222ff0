package app.catalog

import app.components.BffVideoData

/**
 * Data model for Full Asset card data (video and image).
 *
 * @property listId ID of the card.
 * @property title Title of the card.
 * @property titleTextColor Text color of the title.
 * @property backgroundImage Background image of the card.
 * @property backgroundImageAccessibilityLabel Accessibility label for the background image.
 * @property video Video data for the card.
 */
class FullAssetCard(@JvmField
                    val listId: Int, @JvmField
                    val title: String, @JvmField
                    val titleTextColor: String?, @JvmField
                    val backgroundImage: String?, @JvmField
                    val backgroundImageAccessibilityLabel: String?, @JvmField
                    val video: BffVideoData?) : ContentCard() {
    /**
     * listId is part of identity, so two cards with the same content but different ids are not
     * equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FullAssetCard) return false
        val that = other
        if (listId != that.listId) return false
        if (title != that.title) return false
        if (titleTextColor != that.titleTextColor) return false
        if (backgroundImage != that.backgroundImage) return false
        if (backgroundImageAccessibilityLabel != that.backgroundImageAccessibilityLabel) return false
        if (video != that.video) return false
        return true
    }

    override fun hashCode(): Int {
        // The hash starts from listId, which is an Int, so its hash is the id itself; for example,
        // listId 7 starts at 7 before the title is mixed in.
        var result = listId.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + titleTextColor.hashCode()
        result = 31 * result + (backgroundImage?.hashCode() ?: 0)
        result = 31 * result + (backgroundImageAccessibilityLabel?.hashCode() ?: 0)
        // A null video adds 0, so an image-only card hashes over the text and image fields alone.
        result = 31 * result + (video?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "FullAssetCard(listId=" + listId + ", title=" + title + ", titleTextColor=" + titleTextColor + ", backgroundImage=" + backgroundImage + ", backgroundImageAccessibilityLabel=" + backgroundImageAccessibilityLabel + ", video=" + video + ")"
    }
}
