package webview

import android.webkit.WebView

/**
 * Puts a screen's web view back to a blank start before it loads another page: what is loading
 * stops and the pages visited before are forgotten, so back can't return to them.
 */
object WebViewHelper {

    @JvmStatic
    fun reset(webView: WebView?) {
        webView ?: return
        webView.stopLoading()
        webView.clearHistory()
    }
}
