package schema

/** A column of a table: its name and its type. */
interface Column {
    val name: String

    fun type(): Any?
}
