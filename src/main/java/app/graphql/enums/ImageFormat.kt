package app.graphql.enums

/** The schema's ImageFormat enum as the adapters read it: a value no constant names is UNKNOWN__. */
enum class ImageFormat(val rawValue: String) {
    UNKNOWN__("UNKNOWN__"),
}
