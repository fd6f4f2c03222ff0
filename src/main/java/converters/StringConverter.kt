package converters

/** Reads a stored string back into its value. */
interface StringConverter {
    fun parse(value: String): Any
}
