/*
 * Sends an inappropriate-content report on one review through the reviews client. The caller stays
 * suspended until the client's callback answers.
 */
package app.listing2

import app.conversations.ConversationsService
import app.feedback.ResultHandler
import com.valdelio.bvandroidsdk.types.FeedbackContentType
import com.valdelio.bvandroidsdk.FeedbackSubmissionRequest
import com.valdelio.bvandroidsdk.types.FeedbackType
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

class SubmitInappropriateFlag(private val component: ProductDetailComponent, private val reviewId: String, private val authorId: String) {

    suspend fun submit() {
        // The service must be a ConversationsService, or the cast below throws.
        val repository = component.stateHolder.value
        // A success resumes the caller. An error is thrown from submit, where sendFeedback's
        // runCatching drops it.
        suspendCoroutine<Unit> { c ->
            val request = FeedbackSubmissionRequest.Builder(reviewId)
                .feedbackContentType(FeedbackContentType.REVIEW).feedbackType(FeedbackType.INAPPROPRIATE).build()
            (repository.service as ConversationsService).client.prepareCall(request)
                .loadAsync(ResultHandler({ c.resume(Unit) }, { c.resumeWithException(it) }))
        }
    }
}
