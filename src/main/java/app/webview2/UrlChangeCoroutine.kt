/*
 * Loads the component's requested URL when it is non-empty and differs from the page's reported
 * URL, so matching URLs cause no reload.
 */
package app.webview2

import androidx.compose.runtime.MutableState
import app.navigation.loadUrl
import app.webstate.PageNavigator
import app.webstate.PageState
import app.webview.BrowserComponent
import app.webview.BrowserState

internal fun MutableState<BrowserState>.updateUrlChange(
    state: PageState,
    navigator: PageNavigator,
    component: BrowserComponent,
) {
    if (value.url.isNotEmpty() && state.url.value != value.url) {
        loadUrl(navigator, value.url, component)
    }
}
