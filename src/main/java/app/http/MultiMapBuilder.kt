package app.http

/** Names with several values each, in the order they were first appended. */
class MultiMapBuilder {
    private val values = LinkedHashMap<String, MutableList<String>>()

    fun entries(): Set<Map.Entry<String, List<String>>> = values.entries

    /** Appends all of [values] under [name], after the ones it already has. */
    fun append(name: String, values: List<String>) {
        this.values.getOrPut(name) { ArrayList() }.addAll(values)
    }
}
