package app.basket

import app.basket.model.BillingAddressData
import app.basket.model.ShippingAddressData

/** An empty billing address in [country] (a country code), as a new form starts. */
fun addressWithName(country: String) = BillingAddressData("", "", "", "", "", "", "", "", "", country)

/** The shipping address as a billing address, as the billing form's "same as shipping" box copies it. */
fun ShippingAddressData.toAddress() = BillingAddressData(fullName, firstName, lastName, phoneNumber, address1, address2, city, state, zipCode, country)
