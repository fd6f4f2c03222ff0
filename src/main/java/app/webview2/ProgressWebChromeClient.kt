/*
 * Feeds WebView progress, favicon and title into the shared PageState and also pushes progress
 * into the BrowserComponent's loading UI state. The state field is lateinit and must be set before
 * the first callback.
 */
package app.webview2

import android.graphics.Bitmap
import android.webkit.WebChromeClient
import android.webkit.WebView
import app.common.reduce
import app.webstate.Finished
import app.webstate.Loading
import app.webstate.PageState
import app.webview.BrowserComponent
import app.webview.LoadingWebPage

internal class ProgressWebChromeClient(
    private val component: BrowserComponent,
) : WebChromeClient() {
    lateinit var state: PageState

    private fun updateLoadProgress(view: WebView, newProgress: Int) {
        super.onProgressChanged(view, newProgress)
        // Once the page is Finished, late progress callbacks do not put it back into Loading.
        if (state.loadState.value is Finished) return
        // Scales WebView's 0–100 to 0.0–1.0, so 45 becomes 0.45.
        val progress = newProgress.toFloat() / 100f
        state.loadState.value = Loading(progress)
    }

    override fun onProgressChanged(view: WebView, newProgress: Int) {
        updateLoadProgress(view, newProgress)

        val progress = newProgress.toFloat() / 100f
        val uiState = component.state.value.uiState
        if (uiState is LoadingWebPage) {
            component.mutableState.reduce { current ->
                current.copy(
                    uiState = uiState.copy(
                        progress = when {
                            // Keeps the higher value, so the UI bar never moves back: a current
                            // 0.8 with a new 0.5 stays 0.8.
                            progress > uiState.progress -> progress
                            else -> uiState.progress
                        },
                    ),
                )
            }
        }
    }

    override fun onReceivedIcon(view: WebView, icon: Bitmap?) {
        super.onReceivedIcon(view, icon)
        state.icon.value = icon
    }

    override fun onReceivedTitle(view: WebView, title: String?) {
        super.onReceivedTitle(view, title)
        state.title.value = title
    }
}
