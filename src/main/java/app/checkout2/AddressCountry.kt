/*
 * Holds a country as a code paired with its display name.
 */
package app.checkout2

data class AddressCountry(
    val code: String,
    val countryName: String,
)
