/*
 * Sends an enrollment message for a username through the configured API client and reports whether
 * the service accepted it. The username is wrapped in nested subscriber, contact and recipient
 * objects, paired with send options, posted to a fixed messaging endpoint, and the call's
 * Left/Right result is reduced to a Boolean.
 */
package app.loyalty2

import app.network.ApiRequest
import app.resetpassword.request.ContactAttributes
import app.resetpassword.request.Options
import app.resetpassword.request.ResetPasswordLinkRequest
import app.resetpassword.request.SubscriberAttributes
import app.resetpassword.request.To
import app.scent.config.ConfigWrapper
import app.store.Left
import app.store.Right

/**
 * The message definition to send is chosen by the key embedded in this path.
 */
const val EnrollEndpoint = "/messaging/v1/messageDefinitionSends/key:Bond_Loyalty_POS_Enroll/send"

class EnrollmentMessenger(
    private val api: ConfigWrapper
) {
    /**
     * Returns true only for a Right whose status code is exactly 202; a Left, or any other status
     * such as 200, gives false. The same username fills the login attribute, the address and the
     * subscriber key.
     */
    suspend fun sendEnrollment(username: String): Boolean {
        val subscriberAttrs = SubscriberAttributes().apply {
            login = username
        }

        val contactAttrs = ContactAttributes().apply {
            subscriberAttributes = subscriberAttrs
        }

        val to = To().apply {
            address = username
            subscriberKey = username
            contactAttributes = contactAttrs
        }

        val options = Options().apply {
            requestType = "ASYNC"
        }

        val sendRequest = ResetPasswordLinkRequest().apply {
            this.to = to
            this.options = options
        }

        // The class pair names the request body type and a Unit response type, so only the status
        // code is read.
        return when (
            val result = api.client.execute(
                ApiRequest(
                    EnrollEndpoint,
                    null,
                    sendRequest,
                    Pair(ResetPasswordLinkRequest::class, Unit::class)
                )
            )
        ) {
            is Right -> result.value.statusCode == 202
            is Left -> false
        }
    }
}
