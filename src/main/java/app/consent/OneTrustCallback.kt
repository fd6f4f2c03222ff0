package app.consent

import app.constructor.OneTrustManager
import com.dorsazo.bbw.MainActivity
import com.lansano.otpublishers.headless.Public.OTCallback
import com.lansano.otpublishers.headless.Public.Response.OTResponse

/** The consent SDK's start callback: the start's outcome goes to the consent manager's log. */
class OneTrustCallback(private val manager: OneTrustManager, activity: MainActivity?) : OTCallback {
    override fun onSuccess(response: OTResponse) {
        manager.logger.d("OneTrust SDK started: ${response.responseMessage}")
    }

    override fun onFailure(response: OTResponse) {
        manager.logger.e("OneTrust SDK start failed: ${response.responseMessage}")
    }
}
