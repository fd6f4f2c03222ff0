// Stand-in for the consent SDK's headless entry point (the app names its package com.lansano.otpublishers), which no
// registry here serves. Only the members the app calls. There is no consent server here: the SDK starts on the
// offline data that the app gives it, and fails when it has none.
package com.lansano.otpublishers.headless.Public

import android.content.Context
import com.lansano.otpublishers.headless.Public.Response.OTResponse
import org.json.JSONObject

class OTPublishersHeadlessSDK(val context: Context?) {
    /** The offline data set by [setOTOfflineData]. */
    var offlineData: JSONObject? = null
        private set

    /** The consent data the SDK started on (the offline data's `otData`), null until a start succeeds. */
    var consentData: JSONObject? = null
        private set

    fun setOTOfflineData(data: JSONObject) {
        offlineData = data
    }

    fun startSDK(domainUrl: String, domainId: String, language: String, params: Any?, callback: OTCallback) {
        val data = offlineData?.optJSONObject("otData")
        if (data == null) {
            callback.onFailure(OTResponse("OneTrust", 1, "No consent data for $domainId ($language) at $domainUrl", null))
        } else {
            consentData = data
            callback.onSuccess(OTResponse("OneTrust", 0, "Started on the offline data", data.toString()))
        }
    }
}
