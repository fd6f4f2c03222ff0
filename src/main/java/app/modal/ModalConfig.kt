package app.modal

import kotlinx.serialization.Serializable

/** The "where are my points" modal, whose saved config its serializer (ModalConfigSerializer3) names. */
class WhereAreMyPointsModalComponent {
/**
 * The default id lets this decode from an empty object and still carry a fixed identifier.
 */
@Serializable(with = ModalConfigSerializer3::class)
data class ModalConfig(val id: String = "WhereAreMyPointsModalComponentConfigID") {
    /** The serializer's: bit 1 of [seen] tells whether [id] was read, else the default stands ([marker], the plugin's constructor marker, is null). */
    constructor(seen: Int, id: String?, marker: Any?) :
        this(if ((seen and 1) != 0) id!! else "WhereAreMyPointsModalComponentConfigID")
}
}
