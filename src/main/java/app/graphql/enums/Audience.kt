package app.graphql.enums

/** The schema's Audience enum as the adapters read it: a value no constant names is UNKNOWN__. */
enum class Audience(val rawValue: String) {
    UNKNOWN__("UNKNOWN__"),
}
