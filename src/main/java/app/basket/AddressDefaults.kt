package app.basket

import app.basket.model.BillingAddressData

/** An empty billing address in [country] (a country code), as a new form starts. */
fun addressWithName(country: String) = BillingAddressData("", "", "", "", "", "", "", "", "", country)
