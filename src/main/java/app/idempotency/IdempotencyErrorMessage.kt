/*
 * Produces error message text, on demand, for failures while hashing a request idempotency key.
 * The companion holds one shared instance per kind code.
 */
package app.idempotency

class IdempotencyErrorMessage(
    private val kind: Int
) : Function0<String> {
    override fun invoke(): String {
        return when (kind) {
            0 -> "Cannot generate SHA-1 hash for rum request idempotency key."
            1 -> "Cannot generate SHA-1 hash for rum request idempotency key."
            2 -> "SHA-1 algorithm could not be found in MessageDigest."
            else -> "Cannot generate SHA-1 hash for rum request idempotency key."
        }
    }

    companion object {
        val hashError = IdempotencyErrorMessage(0)
        val hashErrorRetry = IdempotencyErrorMessage(1)
        val digestNotFound = IdempotencyErrorMessage(2)
        val hashErrorFallback = IdempotencyErrorMessage(3)
    }
}
