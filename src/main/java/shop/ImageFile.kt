package shop

/** Where the product page's reload stands, as its loaded and toggled states keep it. */
enum class ImageFile {
    RELOADING,
    FAILED,
    SUCCESS,
}
