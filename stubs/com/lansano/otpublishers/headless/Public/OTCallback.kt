// Stand-in for the consent SDK's start callback (see OTPublishersHeadlessSDK).
package com.lansano.otpublishers.headless.Public

import com.lansano.otpublishers.headless.Public.Response.OTResponse

interface OTCallback {
    fun onSuccess(response: OTResponse)

    fun onFailure(response: OTResponse)
}
