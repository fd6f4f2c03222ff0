package app.model

/**
 * A RUM event's user (Datadog's `Usr`): id, name, email, anonymous id, and the other properties given; the JSON names
 * that are fields of their own are [RESERVED_PROPERTIES].
 */
data class Usr(
    val id: String?,
    val name: String?,
    val email: String?,
    val anonymousId: String?,
    val additionalProperties: Map<String, Any?>,
) {
    companion object {
        val RESERVED_PROPERTIES = arrayOf("id", "name", "email", "anonymous_id")
    }
}
