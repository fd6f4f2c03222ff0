/*
 * Adapts a one-argument String callback to StoreLocatorScreen.handleQuery, forwarding
 * consentSource, the query, results, loading and error states, the view model and the launcher
 * captured at construction. The string passed to invoke is not forwarded, so every call hands
 * handleQuery the same captured holders.
 */
package app.ui.compose3

import androidx.compose.runtime.MutableState
import shop.DelegatingRootComponent
import app.support.StoreLocatorScreen
import app.ui.button.ButtonLauncher

class SearchQueryHandler(
    private val consentSource: com.lansano.otpublishers.headless.Internal.authenticatedconsent.a_2,
    private val queryState: MutableState<String>,
    private val resultsState: MutableState<ResultState>,
    private val viewModel: DelegatingRootComponent,
    private val launcher: ButtonLauncher,
    private val loadingState: MutableState<Boolean>,
    private val errorState: MutableState<Boolean>
) : (String) -> Unit {
    override fun invoke(query: String) {
        StoreLocatorScreen.handleQuery(
            consentSource,
            queryState,
            resultsState,
            viewModel,
            launcher,
            loadingState,
            errorState
        )
    }
}
