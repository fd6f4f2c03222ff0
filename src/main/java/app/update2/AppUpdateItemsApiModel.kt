/*
 * Deserializable app-update data with an optional force flag, current version and changelog;
 * missing JSON keys become null.
 */
package app.update2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AppUpdateItemsApiModel(
    @SerialName("force")
    val force: Boolean? = null,
    @SerialName("current_version")
    val currentVersion: String? = null,
    @SerialName("changelog")
    val changeLog: String? = null,
)
