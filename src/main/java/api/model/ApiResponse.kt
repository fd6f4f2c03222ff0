package api.model

/**
 * Two responses with equal status and body are equal even when their headers differ.
 */
@Suppress("unused")
class ApiResponse<out T>(
    val statusCode: Int,
    val body: T?,
    val headers: Map<*, *>
) {
    /** The body under the name GraphQL callers read it by: the operation's data. */
    val data: T? get() = body

    // Headers take no part in equality, hashing or the string form.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ApiResponse<*>) return false
        if (statusCode != other.statusCode) return false
        return body == other.body
    }

    /**
     * A null body contributes 0, matching equals treating two null bodies as equal.
     */
    override fun hashCode(): Int = statusCode.hashCode() * 31 + (body?.hashCode() ?: 0)

    override fun toString(): String = "ApiResponse(statusCode=$statusCode, body=$body)"
}
