/*
 * Records a "helpful" vote on one review. It builds a helpfulness request with a positive vote and
 * suspends until the reviews client's callback answers.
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

class SubmitPositiveVote(private val component: ProductDetailComponent, private val reviewId: String, private val authorId: String) {

    suspend fun submit() {
        // The first read of the lazy holder resolves the repository from the container, and later
        // reads reuse it.
        val repository = component.stateHolder.value
        // The callback resumes this coroutine, so submit returns only after the service answers.
        // Errors are rethrown to sendFeedback, whose runCatching discards them.
        suspendCoroutine<Unit> { c ->
            val request = FeedbackSubmissionRequest.Builder(reviewId)
                .feedbackContentType(FeedbackContentType.REVIEW).feedbackVote(FeedbackVote.POSITIVE).feedbackType(FeedbackType.HELPFULNESS)
                .build()
            (repository.service as ConversationsService).client.prepareCall(request)
                .loadAsync(ResultHandler({ c.resume(Unit) }, { c.resumeWithException(it) }))
        }
    }
}
