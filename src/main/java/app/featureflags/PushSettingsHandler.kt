/*
 * A case-indexed function object for debug-menu actions and labels. Toggle cases write a flag to
 * featureFlagsStorage first and then hand a mapper for the matching field to
 * TextLayoutUtils.updateState, so featureFlagsState is rebuilt from the value just written. Other
 * cases return labels or stored values, or store text input.
 */
package app.featureflags

import app.checkout.DeviceId
import app.support.TextLayoutUtils

class PushSettingsHandler(private val owner: SiteComponent, private val caseIndex: Int) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? = when (caseIndex) {
        0 -> {
            // Returns a fresh UpdateBarUIState with showUpdateBar inverted. Case 20 uses it as the
            // updater for clearDataState.
            UpdateBarUIState(!owner.clearDataRef.value.showUpdateBar)
        }
        1 -> { "Enable the notification in setting and get the channel ID here." }
        2 -> { "Airship Channel ID" }
        3 -> { owner.pickupStoreId }
        4 -> { (p1 as app.featureflags.FeatureFlagsState).copy(nativeCommerceSeasonalEnabled = owner.featureFlagsStorage.isNativeCommerceSeasonal()) }
        5 -> { "Airship Named User" }
        6 -> { owner.region }
        7 -> { "Device ID" }
        8 -> { (owner.loyaltyLazy.value as DeviceId).value }
        9 -> { "PerimeterX AppID" }
        10 -> { "PERIMETERX_APP_ID" }
        // A null input is stored as "" rather than null.
        11 -> { owner.lastSelectedStoreId = (p1 as String?) ?: ""; Unit }
        12 -> { owner.featureFlagsStorage.toggleNativeCommerce()
                val mapper = DebugSettingsMapper(owner, 26)
            TextLayoutUtils.updateState(owner.featureFlagsState, mapper)
            Unit }
        // The cast throws if p1 is null or not a String; case 15 has the same requirement.
        13 -> { owner.featureFlagsStorage.setMrtSandboxUrl(p1 as String); Unit }
        // Sandbox and MRT site exclude each other: turning one on turns the other off.
        14 -> { val wasSandboxEnabled = owner.featureFlagsStorage.isSandboxSiteEnabled()
                owner.featureFlagsStorage.toggleSandboxSite()
                // For example, if sandbox was off and MRT on, the toggle turns sandbox on and MRT
                // is switched off. If sandbox was on, turning it off leaves MRT unchanged.
                if (!wasSandboxEnabled && owner.featureFlagsStorage.isMrtSiteEnabled()) { owner.featureFlagsStorage.toggleMrtSite() }
                val mapper = DebugSettingsMapper(owner, 16)
            TextLayoutUtils.updateState(owner.featureFlagsState, mapper)
            Unit }
        15 -> { owner.featureFlagsStorage.setSandboxNumber(p1 as String); Unit }
        16 -> { owner.featureFlagsStorage.toggleFlexOptInMessaging()
                val mapper = DebugSettingsMapper(owner, 23)
            TextLayoutUtils.updateState(owner.featureFlagsState, mapper)
            Unit }
        17 -> { owner.featureFlagsStorage.toggleFlexRewards()
                val mapper = DebugSettingsMapper(owner, 18)
            TextLayoutUtils.updateState(owner.featureFlagsState, mapper)
            Unit }
        18 -> { owner.featureFlagsStorage.toggleCiamEnabled()
                val mapper = DebugSettingsMapper(owner, 6)
            TextLayoutUtils.updateState(owner.featureFlagsState, mapper)
            Unit }
        19 -> { owner.featureFlagsStorage.toggleBagSaveForLater()
                val mapper = DebugSettingsMapper(owner, 12)
            TextLayoutUtils.updateState(owner.featureFlagsState, mapper)
            Unit }
        20 -> { owner.testingMenuLazy.value
                owner.testingMenuLazy.value
            // Flips showUpdateBar through case 0, then reads the flag back from clearDataRef and
            // passes it to setBannerVisible.
            TextLayoutUtils.updateState(owner.clearDataState, PushSettingsHandler(owner, 0))
            val mapper = owner.clearDataRef.value.showUpdateBar
            owner.componentContext.setBannerVisible(mapper)
            Unit }
        21 -> { owner.featureFlagsStorage.toggleNativeCommerceSeasonal()
                // Uses this class's own case 4, which refreshes only nativeCommerceSeasonalEnabled
                // rather than both native commerce flags.
                val mapper = PushSettingsHandler(owner, 4)
            TextLayoutUtils.updateState(owner.featureFlagsState, mapper)
            Unit }
        else -> { val wasMrtSiteEnabled = owner.featureFlagsStorage.isMrtSiteEnabled()
                owner.featureFlagsStorage.toggleMrtSite()
                if (!wasMrtSiteEnabled && owner.featureFlagsStorage.isSandboxSiteEnabled()) { owner.featureFlagsStorage.toggleSandboxSite() }
                val mapper = DebugSettingsMapper(owner, 20)
            TextLayoutUtils.updateState(owner.featureFlagsState, mapper)
            Unit }
    }
}
