package app.modal

import kotlinx.serialization.Serializable

/** The modal that removes a gift card, whose saved config its serializer (RemoveGiftCardModalConfigSerializer) names. */
class RemoveGiftCardComponent {
@Serializable(with = RemoveGiftCardModalConfigSerializer::class)
data class ModalConfig(
    val id: String = "RemoteGiftCardModalConfigID"
) {
    /** The serializer's: bit 1 of [seen] tells whether [id] was read, else the default stands ([marker], the plugin's constructor marker, is null). */
    constructor(seen: Int, id: String?, marker: Any?) :
        this(if ((seen and 1) != 0) id!! else "RemoteGiftCardModalConfigID")
}
}
