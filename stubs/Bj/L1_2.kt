// Stand-in for the Urban Airship SDK's automation triggerable state (the app session and app version a
// trigger last fired in), under its coded name (no registry serves it).
package Bj

data class L1_2(val appSessionID: String?, val versionUpdated: String?)
