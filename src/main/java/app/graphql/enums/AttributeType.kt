package app.graphql.enums

/** The schema's AttributeType enum as the adapters read it: a value no constant names is UNKNOWN__. */
enum class AttributeType(val rawValue: String) {
    UNKNOWN__("UNKNOWN__");

    companion object {
        /** Every constant but UNKNOWN__. */
        val knownTypes: List<AttributeType> get() = entries.filter { it != UNKNOWN__ }

        fun safeValueOf(rawValue: String): AttributeType = knownTypes.firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
