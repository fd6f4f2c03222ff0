/*
 * Serializable config whose serial name ties it to the no-connection modal; id defaults to a
 * constant.
 */
package app.modal

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.dorsazo.bbw.shared.navigation.modal.NoInternetConnectionComponent.ModalConfig")
data class ModalConfig(
    val id: String = "NoInternetConnectionModalConfigID"
)
