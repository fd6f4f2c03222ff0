/*
 * Runs one barcode lookup as a suspend block and routes its result: a found product opens its
 * target through the view model, while a not-found or failed lookup switches the shared FlashState
 * to a matching UI state and then reports the event. All state changes go through the view model's
 * stateFlow.
 */
package app.flash

import app.product2.FoundProduct
import app.product2.ProductLookupFailed
import app.product2.ProductNotFound
import app.scanner.FlashViewModel
import com.arkivanov.decompose.value.update
import kotlinx.coroutines.CoroutineScope

class BarcodeScanJob(
    private val viewModel: FlashViewModel,
    private val barcode: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The three branches cover every result handled here; ProductNotFound and
        // ProductLookupFailed are matched by equality, not by type.
        when (val result = viewModel.productSearch.searchProducts(barcode)) {
            is FoundProduct -> viewModel.openTarget(result.productId, null)
            ProductNotFound -> {
                // The state is changed before reporting, so the screen still updates if reportScan
                // throws.
                updateState { it.copy(uiState = ScanUnrecognized) }
                viewModel.reportScan("scan unrecognized", emptyMap())
            }
            ProductLookupFailed -> {
                updateState { it.copy(uiState = ScanFailed) }
                viewModel.reportScan("scan fail", emptyMap())
            }
        }
    }

    /**
     * Read-modify-write of the view model's shared state through Decompose's update helper.
     */
    private fun updateState(transform: (FlashState) -> FlashState) {
        viewModel.stateFlow.update { transform(it) }
    }
}
