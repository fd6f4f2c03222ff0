/*
 * Carries the guest home's loaded modules, a flag and a reload state as one LoadState, with value
 * equality written by hand.
 */
package app.guesthome

import app.content.model.ContentModule

internal class GuestModeState(
    val homeModules: List<ContentModule>,
    val isAdobeTargetEnabled: Boolean,
    val reloadState: ReloadState
) : LoadState() {
    /**
     * Equality compares all three fields, so a rebuilt state with the same contents equals the old
     * one.
     */
    override fun equals(other: Any?) = this === other || (other is GuestModeState &&
        homeModules == other.homeModules &&
        isAdobeTargetEnabled == other.isAdobeTargetEnabled &&
        reloadState == other.reloadState)

    /**
     * Combines the same three fields with 31, keeping the hash consistent with equals.
     */
    override fun hashCode() = ((homeModules.hashCode() * 31 + isAdobeTargetEnabled.hashCode()) * 31 + reloadState.hashCode())

    override fun toString(): String {
        val homeModules = "GuestMode(homeModules=" + this.homeModules + ", isAdobeTargetEnabled=" +
            this.isAdobeTargetEnabled + ", reloadState=" + this.reloadState + ")"
        return homeModules
    }
}
