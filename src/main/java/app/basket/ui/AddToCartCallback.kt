/*
 * Handles the Boolean result of an add-to-cart request for one product. When the flag is true it
 * launches SaveProductIdContinuation on the component's scope with the product's id. When it is
 * false it writes errorMessage into messageState and posts an error message item to toastState.
 * Mode 0 and any other mode run identical steps.
 */
package app.basket.ui

import app.snackbar.SnackBarType as AlertType
import app.bag.CartComponent
import app.bag.SaveProductIdContinuation
import app.basket.model.BasketItem
import app.coroutines.CoroutineLauncher
import com.dorsazo.bbw.ui.nativeCommerce.components.Show as MessageItem
import runtime.ObservableValue
import runtime.setValue

class AddToCartCallback(
    val viewModel: CartComponent,
    val product: BasketItem,
    val errorMessage: String,
    val messageState: ObservableValue,
    val toastState: ObservableValue,
    val mode: Int
) : (Boolean) -> Unit {
    override fun invoke(isUnAuth: Boolean) {
        when (mode) {
            0 -> if (isUnAuth) {
                val productId = product.productId
                CoroutineLauncher.launch(viewModel.scope, null, null, SaveProductIdContinuation(viewModel, productId, null), 3)
            } else {
                // messageState is written before toastState, so the text is set before the toast
                // pair changes.
                messageState.setValue(errorMessage)
                // nanoTime keeps repeated errors distinct so each one is shown
                toastState.setValue(Pair(MessageItem(AlertType.ERROR), System.nanoTime().toInt()))
            }
            else -> if (isUnAuth) {
                val productId = product.productId
                CoroutineLauncher.launch(viewModel.scope, null, null, SaveProductIdContinuation(viewModel, productId, null), 3)
            } else {
                messageState.setValue(errorMessage)
                // toInt keeps only the low 32 bits of the nanoTime reading, which becomes the
                // second half of the pair as in the mode 0 branch.
                toastState.setValue(Pair(MessageItem(AlertType.ERROR), System.nanoTime().toInt()))
            }
        }
    }
}
