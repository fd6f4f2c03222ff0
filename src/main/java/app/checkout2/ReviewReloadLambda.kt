/*
 * Reloads the checkout review: marks the loaded UI state as reloading, resubmits the review
 * checkout, refreshes the auth state from the session's first emission, then records success or
 * failure.
 */
package app.checkout2

import app.home.state.ReloadState
import kotlinx.coroutines.flow.first

/**
 * Lambda wrapper class to handle reloading of the Review
 */
class ReviewReloadLambda(
    val viewModel: CheckoutComponent
) {
    suspend fun invoke() {
        (viewModel.uiState.value as? InitialLoadSucceeded2)?.let {
            viewModel.uiState.value = it.copy(reloadState = ReloadState.RELOADING)
        }
        val success = viewModel.submitCheckout("review", true)
        viewModel.authStateValue.value = viewModel.authSession.sessionFlow().first()
        val reloadState = if (success) ReloadState.SUCCESS else ReloadState.FAILED
        (viewModel.uiState.value as? InitialLoadSucceeded2)?.let {
            viewModel.uiState.value = it.copy(reloadState = reloadState)
        }
    }
}
