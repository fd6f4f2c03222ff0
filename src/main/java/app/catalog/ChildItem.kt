package app.catalog

/**
 * A header item that opens a child category: its page uid and category id.
 */
interface ChildItem : CarouselItem {
    val uid: String?
    val categoryId: String?
}
