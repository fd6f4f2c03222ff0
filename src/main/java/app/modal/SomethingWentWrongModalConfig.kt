/*
 * Modal config serialized by SomethingWentWrongModalConfigSerializer rather than a default
 * serializer.
 */
package app.modal

import kotlinx.serialization.Serializable

@Serializable(with = SomethingWentWrongModalConfigSerializer::class)
data class SomethingWentWrongModalConfig(val id: String = "SomethingWentWrongModalConfigID")
