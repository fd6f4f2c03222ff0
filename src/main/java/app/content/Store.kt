/*
 * Holds a store's address, coordinates, distance with its unit, hours and product availability
 * flag; every field is nullable.
 */
package app.content

data class Store (
    val address : String?,
    val city : String?,
    val distance : Double?,
    val distanceUnit : String?,
    val latitude : Double?,
    val longitude : Double?,
    val name : String?,
    val phone : String?,
    val postalCode : String?,
    val stateCode : String?,
    val storeHours : String?,
    val productAvailabilityStatus : Boolean?,
    val id : String?
)
