/*
 * Mappers built from a BillingAddress. PickupTextMapper copies the address into a
 * BillingAddressState's form data, and the other two render it as a full-name line followed by
 * address and city, ignoring the StringCatalog they are given.
 */
package app.checkout2

import app.basket.model.BillingAddress
import app.strings.StringCatalog

internal class PickupTextMapper(
    val source: BillingAddress,
) : Function1<BillingAddressState, BillingAddressState> {
    override fun invoke(current: BillingAddressState): BillingAddressState {
        // Only the address data is replaced; error messages, country and state names, validity and
        // checkbox carry over from current.
        return current.copy(
            billingAddressData = current.billingAddressData.copy(
                firstName = source.firstName,
                lastName = source.lastName,
                phoneNumber = source.phoneNumber,
                address1 = source.address1,
                address2 = source.address2,
                city = source.city,
                state = source.state,
                zipCode = source.zipCode,
                country = source.country,
            )
        )
    }
}

internal class VoluntaryPickupTextMapper(
    val source: BillingAddress?,
) : Function1<StringCatalog, String> {
    /**
     * With a null source each part becomes the text "null", giving "null  \nnull null".
     */
    override fun invoke(catalog: StringCatalog): String =
        "${source?.fullName}" + "  \n" + "${source?.address}" + " " + "${source?.city}"
}

internal class PickupAddressTextMapper(
    val source: BillingAddress,
) : Function1<StringCatalog, String> {
    override fun invoke(catalog: StringCatalog): String =
        "${source.fullName}" + "  \n" + "${source.address}" + " " + "${source.city}"
}
