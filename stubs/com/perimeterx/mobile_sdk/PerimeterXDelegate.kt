// Stand-in for the PerimeterX SDK's callback interface (com.perimeterx.mobile_sdk.PerimeterXDelegate),
// which no registry here serves: the callbacks that the app's two PerimeterX managers override.
package com.perimeterx.mobile_sdk

interface PerimeterXDelegate {
    fun perimeterxChallengeCancelledHandler(appId: String) {}
    fun perimeterxChallengeSolvedHandler(appId: String) {}
    fun perimeterxChallengeRenderedHandler(appId: String) {}
    fun perimeterxChallengeRenderFailedHandler(appId: String) {}
    fun perimeterxHeadersWereUpdated(headers: HashMap<String, String>, appId: String) {}
    fun perimeterxRequestBlockedHandler(appId: String) {}
    fun perimeterxRequestBlockedHandler(blockId: String?, appId: String) {}
}
