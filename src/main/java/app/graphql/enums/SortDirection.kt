package app.graphql.enums

/** The schema's SortDirection enum as the adapters read it: a value no constant names is UNKNOWN__. */
enum class SortDirection(val rawValue: String) {
    UNKNOWN__("UNKNOWN__"),
}
