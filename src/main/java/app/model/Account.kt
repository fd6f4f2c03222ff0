package app.model

/** The signed-in account as a monitoring event names it: its id, its name when known and its other properties
 * (`app.util.AccountComposables`' parse reads it). */
data class Account(
    val id: String,
    val name: String? = null,
    val additionalProperties: Map<String, Any?> = emptyMap(),
) {
    /** The same account with its other properties first, as the bag's parse builds it. */
    constructor(entries: Map<String, Any?>, id: String, name: String?) : this(id, name, entries)

    companion object {
        /** The keys that have their own field, so they are not kept again among the additional properties. */
        @JvmField
        val RESERVED_PROPERTIES: Array<String> = arrayOf("id", "name")

        /** [RESERVED_PROPERTIES] under the name the bag's parse reads. */
        @JvmField
        val RESERVED_KEYS: Array<String> = RESERVED_PROPERTIES
    }
}
