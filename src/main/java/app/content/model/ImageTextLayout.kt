package app.content.model

/** The layout of an image-and-text module: its template "Top Image" or "Block". */
enum class ImageTextLayout { TOP_IMAGE, BLOCK }
