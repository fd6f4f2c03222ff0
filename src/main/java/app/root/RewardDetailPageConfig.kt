/*
 * Serializable detail-stack key for the reward pager, holding the rewards list and an index into
 * it.
 */
package app.root

import kotlinx.serialization.Serializable
import wallet.model.Reward

/** Reward detail pager. */
@Serializable
data class RewardDetailPageConfig(val index: Int, val rewards: List<Reward>) : DetailKey {
    override fun toString(): String = "RewardDetailPage(index=$index, rewards=$rewards)"
}
