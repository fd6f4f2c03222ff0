/*
 * Action marker carrying a URL, its localized title, and the analytics screen name and type for a
 * web view.
 */
package app.root

import app.component.base.LocalizedString

/**
 * Web-view request.
 *
 * [analyticsScreenType] defaults to "web".
 */
data class WebViewRoot(
    val url: String,
    val title: LocalizedString,
    val analyticsScreenName: String,
    val analyticsScreenType: String = "web",
) : ActionMarker {
    override fun toString(): String =
        "WebView(url=$url, title=$title, analyticsScreenName=$analyticsScreenName, analyticsScreenType=$analyticsScreenType)"
}
