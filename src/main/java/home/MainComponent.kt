package home

import android.webkit.WebView
import app.component2.ComponentContext
import app.shop.WebTab
import com.dorsazo.bbw.BBWApplication

/**
 * The shop tab's web shop, as the dependency modules make it: on the tab's context, with the shop's
 * base URL, which its web view opens first. The root and the shop root load the pages that links
 * open into the same web view.
 */
class MainComponent(
    componentContext: ComponentContext,
    override val baseUrl: String,
) : WebTab, ComponentContext by componentContext {
    override val webView = WebView(BBWApplication.instance).apply { loadUrl(baseUrl) }
}
