package app.content.model

/** The layout of a video module: the autoplay video template, the fourth image-and-text kind. */
enum class VideoLayout { IMAGE_TEXT_4 }
