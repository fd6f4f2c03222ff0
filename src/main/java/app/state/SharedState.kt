/*
 * Value holder for a version, a status code and an optional map, compared and hashed over all
 * three fields.
 */
package app.state

class SharedState(
    val version: Int,
    val status: Int,
    val data: Map<*, *>?,
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SharedState) return false

        if (version != other.version) return false
        if (status != other.status) return false
        if (data != other.data) return false

        return true
    }

    override fun hashCode(): Int {
        var result = version.hashCode()
        // The status Int is folded in directly as its own hash.
        result = 31 * result + status
        result = 31 * result + (data?.hashCode() ?: 0)
        return result
    }

    /**
     * Status 0 prints null; 1, 2 and 3 print SET, PENDING and NONE, so status 2 gives
     * status=PENDING; any other value prints null too.
     */
    override fun toString(): String =
        "SharedState(" +
            "version=${version}, " +
            "status=${
                when (status) {
                    0 -> null
                    else -> "${
                        when (status) {
                            SET -> "SET"
                            PENDING -> "PENDING"
                            NONE -> "NONE"
                            else -> null
                        }
                    }"
                }
            }, " +
            "data=${data})"



    companion object {
        const val SET = 0x00000001

        const val PENDING = 0x00000002

        const val NONE = 0x00000003
    }
}
