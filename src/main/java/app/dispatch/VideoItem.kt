package app.dispatch

/** A content block's data with the id of its content (a product list's large block reports it as the row's id). */
abstract class VideoItem {
    abstract val contentId: String?
}
