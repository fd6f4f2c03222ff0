package app.home.state

/** Which background a home block's text colours are picked for: an in-community block's or a subcategory's. */
enum class VideoItem {
    IN_CONMUNITY_BG,
    SUBCATEGORY_BG,
}
