/*
 * Wraps a single non-null email string as a data class value.
 */
package app.basket.model

data class CustomerInfo(
    val email: String
)
