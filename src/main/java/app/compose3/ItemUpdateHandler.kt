/*
 * Turns a quantity step on a cart item into an update, with success and error messages chosen by
 * the step's direction. caseIndex 0 works through HomeComponent: it updates ncUiState, computes
 * the new quantity from the current basket and launches UpdateCartItemCoroutine. Any other
 * caseIndex hands the step to ShopRootState.updateQuantity, which receives the direction rather
 * than a computed quantity.
 */
package app.compose3

import app.component.base.ScreenTracker
import app.home.state.HomeComponent
import app.home.state.UpdateCartItemCoroutine
import shop.ShopRootState
import app.support.ParsingUtils
import app.ui.compose2.StateTransformer
import kotlinx.coroutines.launch

internal class ItemUpdateHandler(
    private val successMessageAdd: String,
    private val errorMessageAdd: String,
    private val successMessageRemove: String,
    private val errorMessageRemove: String,
    private val viewModel: ScreenTracker,
    private val caseIndex: Int
) : (String, String, Int, Int) -> Unit {

    override fun invoke(itemId: String, productID: String, deltaRaw: Int, unused1: Int) {
        when (caseIndex) {
            0 -> {
                // Only a delta of exactly 1 counts as an add; 0, -1 or 2 all take the remove
                // messages and decrement.
                val isAdd = deltaRaw == 1
                val (msgSuccess, msgError) = if (isAdd) {
                    Pair(successMessageAdd, errorMessageAdd)
                } else {
                    Pair(successMessageRemove, errorMessageRemove)
                }
                val zoomState = viewModel as HomeComponent
                // ncUiState is passed through StateTransformer(4) before the basket is read and
                // the coroutine launched.
                ParsingUtils.updateState(viewModel.ncUiState, StateTransformer(4))
                val currentQuantity = zoomState.cartRepository.basketFlow.value?.basketItems?.find { it.productId == productID }?.quantity
                // an item missing from the basket yields 0
                val newQuantity = if (currentQuantity != null) currentQuantity + (if (isAdd) 1 else -1) else 0
                viewModel.scope.launch(
                    block = UpdateCartItemCoroutine(
                        zoomState,
                        newQuantity,
                        itemId,
                        msgError,
                        isAdd,
                        msgSuccess,
                        productID
                    )
                )
            }

            else -> {
                val isAdd = deltaRaw == 1
                val (msgSuccess, msgError) = if (isAdd) {
                    Pair(successMessageAdd, errorMessageAdd)
                } else {
                    Pair(successMessageRemove, errorMessageRemove)
                }
                // unused1 is not read on either path.
                val mgrBottomSheet = viewModel as ShopRootState
                mgrBottomSheet.updateQuantity(
                    itemId = itemId,
                    productID = productID,
                    successMessage = msgSuccess,
                    isIncrement = isAdd,
                    errorMessage = msgError
                )
            }
        }
    }
}
