/*
 * Names the location-services modal by a single id, which is DEFAULT_ID unless given, and takes
 * its wire form from LocationServicesModalConfigSerializer.
 */
package app.modal

import kotlinx.serialization.Serializable

@Serializable(with = LocationServicesModalConfigSerializer::class)
data class LocationServicesModalConfig(
    val modalId: String = DEFAULT_ID,
) {
    override fun toString(): String = "ModalConfig(id=$modalId)"

    companion object {
        const val DEFAULT_ID = "LocationServicesModalConfigID"
    }
}
