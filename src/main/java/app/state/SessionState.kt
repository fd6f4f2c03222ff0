package app.state

import app.featureflag.FeatureFlags

/** Whether the visit runs behind the waiting room (CaldaTra): while its feature flag is on. */
class SessionState(private val featureFlags: FeatureFlags) {
    fun isCaldaTraRequired(): Boolean = featureFlags.isCaldaTraEnabled()
}
