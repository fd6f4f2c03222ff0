package app.graphql.enums

/** The schema's FulfillmentType enum as the adapters and the store search use it: a value no constant names is UNKNOWN__. */
enum class FulfillmentType(val rawValue: String) {
    mi("mi"),
    UNKNOWN__("UNKNOWN__"),
}
