/*
 * Client details sent in a session request; the one-argument constructor always sets isShopInApp
 * to true.
 */
package app.selmevik.session

import kotlinx.serialization.Serializable

@Serializable(with = UserAgentSerializer::class)
data class UserAgent(
    val isShopInApp: Boolean,
    val isShopInAppPlatform: String
) {
    constructor(isShopInAppPlatform: String) : this(
        isShopInApp = true,
        isShopInAppPlatform = isShopInAppPlatform
    )
}
