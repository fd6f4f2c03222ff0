/*
 * Declares a one-field config whose id defaults to a fixed string, encoded through
 * ModalConfigSerializer.
 */
package app.clearalldata

import kotlinx.serialization.Serializable

@Serializable(with = ModalConfigSerializer::class)
data class ModalConfig(
    val id: String = "ClearAllDataModalConfigID",
)
