package app.ratings2

import app.reviews.BazaarRating2
import app.reviews.RatingsResponse
import app.reviews.ReviewsResponse
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

// Resumes the continuation with the callback's value; kinds 6 and above only wait for the response and resume with Unit.
class ResumeCallback(
    private val continuation: Continuation<Any?>,
    private val kind: Int,
) : (Any?) -> Any? {
    /**
     * The cast runs before resuming, so a value of the wrong type throws ClassCastException and
     * the continuation is never resumed.
     */
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0, 1 -> {
                val r = p1 as RatingsResponse
                continuation.resume(r)
            }

            2, 3 -> {
                val r = p1 as BazaarRating2
                continuation.resume(r)
            }

            4, 5 -> {
                val r = p1 as ReviewsResponse
                continuation.resume(r)
            }

            else -> {
                // Kept for its type check only; the response itself is dropped.
                p1 as ReviewsResponse
                continuation.resume(Unit)
            }
        }
        return Unit
    }
}
