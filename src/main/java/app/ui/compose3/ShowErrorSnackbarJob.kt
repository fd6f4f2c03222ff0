/*
 * Coroutine body that turns an error view state into a one-off error snackbar. It acts only when
 * uiState equals Error. It first shows an ERROR snackbar with the message through the component's
 * controller, then sets the component's viewState to Idle. In any other state it does nothing.
 */
package app.ui.compose3

import androidx.compose.runtime.MutableState
import shop.ShopComponent
import app.shop.ShopViewState
import app.snackbar.SnackBarStateData
import app.snackbar.SnackBarType
import com.arkivanov.decompose.value.update
import kotlinx.coroutines.CoroutineScope

class ShowErrorSnackbarJob(
    private val viewModel: ShopComponent,
    private val message: String,
    private val uiState: MutableState<ShopViewState>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (uiState.value == ShopViewState.Error) {
            val snackBar = SnackBarStateData(true, SnackBarType.ERROR, message)
            viewModel.snackBarController.show(snackBar)
            viewModel.viewState.update { ShopViewState.Idle }
        }
    }
}
