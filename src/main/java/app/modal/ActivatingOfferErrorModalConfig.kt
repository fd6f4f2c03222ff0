/*
 * Serializable config for a modal, identified by an id with a fixed default.
 */
package app.modal

import kotlinx.serialization.Serializable

@Serializable
data class ActivatingOfferErrorModalConfig(val id: String = "ActivatingOfferErrorModalConfigID")
