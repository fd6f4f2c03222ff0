/*
 * Holds a billing address as plain strings. Every field defaults to an empty string, so callers
 * can pass any subset by name.
 */
package app.basket.model

data class BillingAddress(
    val fullName:String = "",
    val firstName:String = "",
    val lastName:String ="",
    val phoneNumber:String="",
    val address: String="",
    val address1: String="",
    val address2: String="",
    val city:String = "",
    val state:String = "",
    val zipCode:String = "",
    val country:String = ""
) {

}
