package app.feedback

import com.valdelio.bvandroidsdk.ConversationsDisplayCallback
import com.valdelio.bvandroidsdk.ConversationsException

/** The answer to a review's feedback (app.listing2.Submit*): [onSent] once it is sent, else [onError] with the SDK's error. */
class ResultHandler(
    private val onSent: () -> Unit,
    private val onError: (Throwable) -> Unit,
) : ConversationsDisplayCallback<Any?> {
    override fun onSuccess(response: Any?) = onSent()

    override fun onFailure(exception: ConversationsException) = onError(exception)
}
