package app.account2

import app.analytics2.AnalyticsDetail
import app.api.SessionProvider
import app.component.base.LocalizedString
import app.component2.ComponentContext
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
     * Reading this setting resolves the feature settings right away, at construction, even though
     * the property is lazy.
     */
    private val _uiState = stateOf(SensitiveDataScreenshotState(isSensitiveScreen = lazyComponent.isEnabled()))

    /**
     * Base URL and endpoint are joined directly, so any separating slash must already be in one of
     * them.
     */
    private val webUrl = "$baseUrl$endPoint"

    private val webView =
        BrowserComponent(
            context = buildChildContext("WebView"),
            url = "$webUrl",
            title = LocalizedString { "Privacy Policy" },
            screenName = analyticsDetail.screenName,
            screenType = "account",
            hide = { },
            isSlasEnabled = slasEnabled
        )
}
