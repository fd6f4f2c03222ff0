/*
 * Holds six optional images, mostly backgrounds, each stored under a key whose name contains a
 * dot.
 */
package app.config.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ImageConfigApiModel(

    // rewards.top_slot_background
    @SerialName("rewards.top_slot_background")
    var walletRewardsBackground: ImageApiModel? = null,

    // offers.top_slot_background
    @SerialName("offers.top_slot_background")
    var walletOffersBackground: ImageApiModel? = null,

    // giftcard.top_slot_background
    @SerialName("giftcard.top_slot_background")
    var walletGcBackground: ImageApiModel? = null,

    // how_rewards_work.construct18_95
    @SerialName("how_rewards_work.construct18_95")
    var howRewardsWork18_95: ImageApiModel? = null,

    // how_reward_work.enjoy
    @SerialName("how_reward_work.enjoy")
    var howRewardsWork: ImageApiModel? = null,

    // benefits_showcase_screen.background
    @SerialName("benefits_showcase_screen.background")
    var benefitsShowcaseBackground: ImageApiModel? = null,
) {
    companion object
}
