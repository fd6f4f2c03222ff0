package wallet.model

import kotlinx.serialization.Serializable

/**
 * Reward is serialized by the hand-written RewardSerializer. Adding, removing or reordering
 * properties here requires matching changes to its descriptor, index branches, mask values and
 * childSerializers. The secondary constructor's defaults are ordinary values and get no special
 * handling when serialized.
 */
@Serializable(with = RewardSerializer::class)
data class Reward(
    /**
     * The id of the unread item.
     */
    val unreadId: String,
    /**
     * The pink text of the reward.
     */
    val pinkText: String?,
    /**
     * The headline for the reward.
     */
    val headline: String?,
    /**
     * The expiration date for the reward.
     */
    val expiration: datetime.Timestamp,
    /**
     * The description of the reward.
     */
    val rewardDescription: String,
    /**
     * The details of the reward.
     */
    val rewardDetails: RewardDetails,
    /**
     * The offer type of the reward.
     */
    val offerType: String?,
) {
    /**
     * Creates a reward with the default pink text and description.
     *
     * @param unreadId: The id of the unread item.
     * @param headline: The headline for the reward.
     * @param expiration: The expiration date for the reward.
     * @param rewardDetails: The details of the reward.
     * @param offerType: The offer type of the reward.
     */
    constructor(
        unreadId: String,
        headline: String?,
        expiration: datetime.Timestamp,
        rewardDetails: RewardDetails,
        offerType: String?,
    ) : this(
        unreadId = unreadId,
        pinkText = "REWARD!",
        headline = headline,
        expiration = expiration,
        rewardDescription = "One time use only. In Stores & Online.",
        rewardDetails = rewardDetails,
        offerType = offerType
    )
}
