/*
 * Wraps a browser child component that opens baseUrl followed by endPoint under a "Privacy Policy"
 * title, passing the analytics screen name and the slas flag through. The screenshot state is read
 * from feature settings once, at construction. Back presses only call the supplied onBack.
 */
package app.account2

import app.analytics2.AnalyticsDetail
import app.api.SessionProvider
import app.component.base.LocalizedString
import app.component2.ComponentContext
import app.support.StateFlows.stateOf
import app.webview.BrowserComponent

class WebViewComponent(
    componentContext: ComponentContext,
    private val onBack: () -> Unit,
    baseUrl: String,
    endPoint: String,
    analyticsDetail: AnalyticsDetail,
    slasEnabled : Boolean
) : ComponentContext by componentContext,  SessionProvider {

    private val lazyComponent by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { this@WebViewComponent.getFeatureSettings()  }
    /**
     * Building this initial state reads lazyComponent, so the feature settings lookup happens
     * during construction, before webView is created.
     */
    private val _uiState = stateOf(SensitiveDataScreenshotState(lazyComponent.isSensitiveDataScreenshotEnabled()))

    private val webUrl = "$baseUrl$endPoint"

    val webView =
        BrowserComponent(
            componentContext = buildChildContext("WebView"),
            initialURL = "$webUrl",
            initialTitle = LocalizedString { "Privacy Policy" },
            analyticsScreenName = analyticsDetail.screenName,
            analyticScreenType = "account",
            onStoreSelected = { },
            slasEnabled = slasEnabled
        )

    /** The page's back (its toolbar's): the page closes. */
    fun onBackClicked() = onBack()
}
