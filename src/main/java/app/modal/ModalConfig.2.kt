package app.modal

import kotlinx.serialization.Serializable

@Serializable
data class ModalConfig(
    val id: String = "RemoteGiftCardModalConfigID"
) {
}
