package app.components

/**
 * Holds a category entry with its id, an optional title and an optional image.
 */
data class VisualNavCarouselComponent(
        val contentTypeUid: String,
        val uid: String,
        val categoryId: String,
        val pageTitle: String?,
        val productImage: BffImageData?
)
