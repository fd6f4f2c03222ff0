/*
 * Holds the data an update prompt shows: the current version, its change log and whether the
 * update is forced. Its wire form comes from AppUpdateModalConfigSerializer rather than a
 * plugin-generated serializer.
 */
package app.modal

import kotlinx.serialization.Serializable

@Serializable(with = AppUpdateModalConfigSerializer::class)
data class AppUpdateModalConfig(
    val currentVersion: String,
    val changeLog: String,
    val forceUpdate: Boolean,
) {
    // hash and text list the force flag first, in serialized field order
    override fun hashCode(): Int {
        var result = forceUpdate.hashCode()
        result = result * 31 + currentVersion.hashCode()
        result = result * 31 + changeLog.hashCode()
        return result
    }

    override fun toString(): String =
        "ModalConfig(force=$forceUpdate, currentVersion=$currentVersion, changeLog=$changeLog)"
}
