package components

import android.annotation.SuppressLint
import android.webkit.WebView
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import app.strings.AppStrings
import app.webstate.PageNavigator
import app.webstate.PageState
import app.webview.BrowserComponent
import app.webview.ErrorWebPage
import app.webview.LoadingUiState
import app.webview.LoadingWebPage
import app.webview2.PageWebViewClient
import app.webview2.ProgressWebChromeClient

/**
 * A web page of [browser] as it is: its address, a bar while it loads, the page's error with a retry, and the web
 * view, whose clients ([PageWebViewClient], [ProgressWebChromeClient]) report the page's load, address and title to
 * the browser and to [page]. The view loads the browser's address each time it changes.
 */
@SuppressLint("SetJavaScriptEnabled")
@Composable
fun WebViewContent(browser: BrowserComponent, modifier: Modifier = Modifier, page: PageState = remember(browser) { PageState() }) {
    val state by browser.state.collectAsState()
    val client = remember(browser) { PageWebViewClient(browser).also { it.state = page; it.navigator = PageNavigator() } }
    val chromeClient = remember(browser) { ProgressWebChromeClient(browser).also { it.state = page } }
    Column(modifier) {
        Text(state.url, Modifier.padding(horizontal = 16.dp), style = MaterialTheme.typography.bodySmall)
        when (val uiState = state.uiState) {
            LoadingUiState -> LinearProgressIndicator(Modifier.fillMaxWidth())
            is LoadingWebPage -> LinearProgressIndicator({ uiState.loadingProgressRatio }, Modifier.fillMaxWidth())
            ErrorWebPage -> {
                Text(AppStrings.current.loadPageErrorMessage(), Modifier.padding(16.dp), color = MaterialTheme.colorScheme.error)
                TextButton(onClick = { browser.navigateToUrl(state.url) }) { Text(AppStrings.current.tryAgain()) }
            }
            else -> Unit
        }
        AndroidView(
            factory = { context ->
                WebView(context).apply {
                    settings.javaScriptEnabled = true
                    webViewClient = client
                    webChromeClient = chromeClient
                }
            },
            update = { view -> if (view.url != state.url) view.loadUrl(state.url) },
            modifier = Modifier.fillMaxSize(),
        )
    }
}
