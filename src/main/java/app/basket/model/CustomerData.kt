/*
 * Customer id, nullable name and email, plus star-projected lists readable only as Any?.
 */
package app.basket.model

import java.util.ArrayList

data class CustomerData(
    val customerId: String,
    val firstName: String?,
    val lastName: String?,
    val email: String?,
    val addresses: ArrayList<*>,
    val paymentInstruments: ArrayList<*>
)
