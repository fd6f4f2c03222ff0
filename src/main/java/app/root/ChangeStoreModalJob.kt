/*
 * Records a basket transaction for a newly chosen store. The transaction code depends on which
 * screen opened the picker: QUICK_ADD and QUICK_ADD_CART map to distinct codes.
 */
package app.root

import app.checkout4.CheckoutRepository as CheckoutRepositoryWrapper
import shop.DeliveryOptionsScreen

internal class ChangeStoreModalJob(
    private val component: RootComponent,
    private val modalType: DeliveryOptionsScreen,
    private val storeId: String,
) {
    suspend fun run() {
        val repository = component.checkoutRepository.value
        // The when must cover every screen value to yield a String, so a new enum value needs a
        // case here.
        val identifier = when (modalType) {
            DeliveryOptionsScreen.QUICK_ADD -> "changeStoreModal"
            DeliveryOptionsScreen.QUICK_ADD_CART -> "cart-changeStoreModal"
            // A store chosen from any other screen records no transaction.
            DeliveryOptionsScreen.OTHERS -> return
        }
        (repository as CheckoutRepositoryWrapper).fetchBasketTransactionWithCode(identifier, storeId)
    }
}
