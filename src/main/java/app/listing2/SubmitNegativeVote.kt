/*
 * Records a "not helpful" vote on one review. It builds a helpfulness request with a negative vote
 * and suspends until the reviews client's callback answers.
 */
package app.listing2

import app.conversations.ConversationsService
import app.feedback.ResultHandler
import com.valdelio.bvandroidsdk.types.FeedbackContentType
import com.valdelio.bvandroidsdk.FeedbackSubmissionRequest
import com.valdelio.bvandroidsdk.types.FeedbackType
import com.valdelio.bvandroidsdk.types.FeedbackVoteType as FeedbackVote
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

class SubmitNegativeVote(private val component: ProductDetailComponent, private val reviewId: String, private val authorId: String) {

    suspend fun submit() {
        // The first read of the lazy holder resolves the repository from the container, and later
        // reads reuse it.
        val repository = component.stateHolder.value
        // suspendCoroutine turns the callback into a return. On success it resumes with Unit, and
        // on failure submit throws. The cast throws if the service has another type.
        suspendCoroutine<Unit> { c ->
            val request = FeedbackSubmissionRequest.Builder(reviewId)
                .feedbackContentType(FeedbackContentType.REVIEW).feedbackVote(FeedbackVote.NEGATIVE).feedbackType(FeedbackType.HELPFULNESS)
                .build()
            (repository.service as ConversationsService).client.prepareCall(request)
                .loadAsync(ResultHandler({ c.resume(Unit) }, { c.resumeWithException(it) }))
        }
    }
}
