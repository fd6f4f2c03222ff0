package bottomnavigation.models

/** The kind of media a card or page header shows, by the name the content service gives it. */
enum class MediaType(val value: String) {
    IMAGE("image"),
    VIDEO("video"),
    UNKNOWN("unknown"),
}
