package defaults

/** A numbered set of default values; the callers start from it and set their own over it. */
class DefaultValues(val kind: Int) {
    val values: Map<String, Any?> = emptyMap()
}
