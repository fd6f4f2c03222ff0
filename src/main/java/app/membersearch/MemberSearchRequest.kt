/*
 * Search request body holding optional paging values limit and skip and a required email, encoded
 * by MemberSearchRequestSerializer.
 */
package app.membersearch

import kotlinx.serialization.Serializable

@Serializable(with = MemberSearchRequestSerializer::class)
class MemberSearchRequest {
    var limit: Int? = null
    var skip: Int? = null
    /**
     * Lateinit: reading email before it is set, including through equals, hashCode or toString,
     * throws UninitializedPropertyAccessException.
     */
    lateinit var email: String

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MemberSearchRequest) return false

        if (limit != other.limit) return false
        if (skip != other.skip) return false
        if (email != other.email) return false

        return true
    }

    override fun hashCode(): Int {
        // A null limit or skip hashes as 0.
        var result = limit?.hashCode() ?: 0
        result = 31 * result + (skip?.hashCode() ?: 0)
        result = 31 * result + email.hashCode()
        return result
    }

    override fun toString(): String =
        "MemberSearchRequest(" +
                "limit=${limit}, " +
                "skip=${skip}, " +
                "email=${email})"
}
