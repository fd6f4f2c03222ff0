package app.ui.compose3

import shop.ProductListComponent
import shop.WishlistItemSyncAction
import app.support.updateState
import app.ui.reducers.StateReducers
import kotlinx.coroutines.launch

/**
 * Adds (flag 1) or removes an item: picks the matching success and error messages,
 * works out the new quantity of the product and launches the sync.
 */
internal class CartItemUpdater(
    private val addSuccessMessage: String,
    private val addErrorMessage: String,
    private val removeSuccessMessage: String,
    private val removeErrorMessage: String,
    private val viewModel: ProductListComponent,
) : (String, String, Int) -> Unit {
    /**
     * A flag of 1 means add. Any other value means remove.
     */
    override fun invoke(itemId: String, productID: String, flag: Int) {
        val isAdding = flag == 1
        val successMsg = if (isAdding) addSuccessMessage else removeSuccessMessage
        val errorMsg   = if (isAdding) addErrorMessage  else removeErrorMessage
        val vm = viewModel
        // Screen state is updated before the cart is read, and the sync is launched after it.
        updateState(vm.screenState, StateReducers(26))
        val currentState = vm.cart.enabledFlow.value
        // The new quantity is the current basket quantity plus or minus one, e.g. 3 becomes 4 on
        // add or 2 on remove. It becomes 0 when there is no cart or the product is not in the
        // basket.
        val currentQty = currentState?.basketItems
            ?.firstOrNull { it.productId == productID }?.quantity?.plus(if (isAdding) 1 else -1) ?: 0
        vm.scope.launch(block = WishlistItemSyncAction(vm, currentQty, itemId, errorMsg, isAdding, successMsg, productID))
    }
}
