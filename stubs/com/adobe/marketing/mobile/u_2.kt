// Stand-in for the Adobe Experience Platform SDK's event hub call as the app's coded calls name it: an
// event dispatched with a callback for its response, handed on to [MobileCore].
package com.adobe.marketing.mobile

object u_2 {
    @JvmStatic
    fun b(event: n_2, timeoutMs: Long, callback: (Event?) -> Unit) =
        MobileCore.dispatchEventWithResponseCallback(event.toEvent(), timeoutMs, callback)
}
