/*
 * Holds who collects a pickup order, with custom name fields and a person type.
 */
package app.basket.model

import kotlinx.serialization.Serializable

@Serializable(with = PickUpContactInfoDataSerializer::class)
data class PickUpContactInfoData(
    val isSelected: Boolean,
    val contactPerson: String,
    val customFirstName: String = "",
    val customLastName: String = "",
    val pickupPersonType: PickupPersonType = PickupPersonType.MYSELF
) {
    /**
     * Builds a selected entry with an empty contactPerson from just the custom names and type.
     */
    constructor(customFirstName: String, customLastName: String, pickupPersonType: PickupPersonType) : this(
        true,
        "",
        customFirstName,
        customLastName,
        pickupPersonType
    )
}
