/*
 * Represents a failed call as a Throwable carrying an integer status code plus an optional message
 * and cause, with equality and hashing over all three.
 */
package api.model

@Suppress("unused")
class ApiError(
    val statusCode: Int,

    override val message: String? = null,

    override val cause: Throwable? = null,
) : Throwable(
    message = message,
    cause = cause,
) {
    /** The status code, under the name that the wallet's gift card form reads. */
    val code: Int get() = statusCode

    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other !is ApiError -> false
            statusCode != other.statusCode -> false
            message != other.message -> false
            cause != other.cause -> false
            else -> true
        }
    }

    override fun hashCode(): Int {
        // A null message or cause adds 0 here, because Kotlin's hashCode on a nullable value
        // returns 0 for null, so equal errors still hash alike.
        var result = statusCode.hashCode()
        result = 31 * result + message.hashCode()
        result = 31 * result + cause.hashCode()
        return result
    }

    override fun toString(): String {
        return "ApiError(statusCode=$statusCode, message=$message, cause=$cause)"
    }
}
