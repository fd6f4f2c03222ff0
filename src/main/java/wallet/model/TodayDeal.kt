/*
 * Pairs one today deal's required headline with its required details.
 */
package wallet.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.dorsazo.bbw.repository.wallet.model.TodayDeal")
data class TodayDeal(
    val headline: String,
    val details: TodayDealDetails
)
