package Nn

/** Kotlin's text helpers under the coded names the compiled code calls: [b0] is split's limit check. */
object q_2 {
    @JvmStatic
    fun b0(limit: Int) {
        require(limit >= 0) { "Limit must be non-negative, but was $limit" }
    }
}
