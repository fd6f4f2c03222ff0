/*
 * Holds a visual navigation carousel with a required uid and content type id, plus an optional
 * headline and carousel data.
 */
package app.content

data class OnVisualNavigationCarousel(
    val uid: String,
    val contentTypeId: String,
    val headline: String?,
    val visualNavCarousel: VisualNavCarousel?
) {
    override fun toString() = "OnVisualNavigationCarousel(uid=$uid, contentTypeID=$contentTypeId, " +
        "headline=$headline, visualNavCarousel=$visualNavCarousel)"
}
