package app.modal

import kotlinx.serialization.Serializable

/**
 * The default id lets this decode from an empty object and still carry a fixed identifier.
 */
@Serializable
data class ModalConfig(val id: String = "WhereAreMyPointsModalComponentConfigID")
