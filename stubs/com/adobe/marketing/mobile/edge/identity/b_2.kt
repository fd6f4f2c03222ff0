// Stand-in for the Adobe Edge Identity extension's response handler as the app's coded calls name it:
// reads the ECID from an identity response (identityMap.ECID[0].id) and hands it, or null, on.
package com.adobe.marketing.mobile.edge.identity

import com.adobe.marketing.mobile.Event

class b_2(private val onEcid: (String?) -> Unit) : (Event?) -> Unit {
    override fun invoke(response: Event?) {
        val identityMap = response?.eventData?.get("identityMap") as? Map<*, *>
        val ecid = ((identityMap?.get("ECID") as? List<*>)?.firstOrNull() as? Map<*, *>)?.get("id") as? String
        onEcid(ecid)
    }
}
