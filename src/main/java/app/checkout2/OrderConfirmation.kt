/*
 * Holds an order's email, number, placement date and total as plain values.
 */
package app.checkout2

data class OrderConfirmation(
    val email: String,
    val orderNumber: String,
    val datePlaced: String,
    val total: Double,
)
