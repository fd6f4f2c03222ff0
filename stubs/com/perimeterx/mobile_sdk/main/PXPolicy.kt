// Stand-in for the PerimeterX SDK's policy (com.perimeterx.mobile_sdk.main.PXPolicy), which no registry
// here serves: the domains whose requests the SDK would watch, and how.
package com.perimeterx.mobile_sdk.main

class PXPolicy {
    var urlRequestInterceptionType: PXPolicyUrlRequestInterceptionType = PXPolicyUrlRequestInterceptionType.NONE
    var requestsInterceptedAutomaticallyEnabled: Boolean = false
    val domains: ArrayList<String> = ArrayList()

    fun setDomains(domains: ArrayList<String>, appId: String?) {
        this.domains.clear()
        this.domains.addAll(domains)
    }
}
