package wallet.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Whether the member has opened the reward or offer of this id ([read]). */
@Serializable
@SerialName("com.dorsazo.bbw.repository.wallet.model.UnreadStatus")
data class UnreadStatus(val id: String, val read: Boolean)
