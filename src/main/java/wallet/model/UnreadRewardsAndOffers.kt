package wallet.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The read state of each reward and offer in the wallet, kept in the file "GetUnreadRewardsAndOffers.json". */
@Serializable
@SerialName("com.dorsazo.bbw.repository.wallet.model.UnreadRewardsAndOffers")
data class UnreadRewardsAndOffers(val rewards: List<UnreadStatus>, val offers: List<UnreadStatus>) {
    fun countUnreadRewards(): Int = rewards.count { !it.read }

    fun countUnreadOffers(): Int = offers.count { !it.read }
}
