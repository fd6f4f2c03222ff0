package app.modal

import no.Serializable

@Serializable
data class ModalConfig(
    val id: String = "RemoteGiftCardModalConfigID"
) {
}
