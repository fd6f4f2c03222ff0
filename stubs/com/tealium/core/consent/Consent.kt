// Stand-in for the Tealium SDK's consent manager (com.tealium.core.consent), which no registry here
// serves: the policy chosen in the config and the user's consent status.
package com.tealium.core.consent

import com.tealium.core.TealiumConfig

enum class ConsentPolicy { GDPR, CCPA }

enum class ConsentStatus(val value: String) {
    UNKNOWN("unknown"),
    CONSENTED("consented"),
    NOT_CONSENTED("notConsented"),
}

class ConsentManager(val policy: ConsentPolicy?) {
    @Volatile
    var userConsentStatus: ConsentStatus = ConsentStatus.UNKNOWN
}

fun TealiumConfig.setConsentManagerPolicy(policy: ConsentPolicy) {
    consentManagerPolicy = policy
}
