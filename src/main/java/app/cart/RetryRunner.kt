/*
 * Runs owner.loadCart once and discards the flag it returns.
 */
package app.cart

class RetryRunner(
    private val owner: DeliveryOptionsComponent,
) {
    suspend operator fun invoke() {
        owner.loadCart()
    }
}
