package app.support

/**
 * An action that a web page's message asks of its screen, such as `app.webview.NavigateToUrl`: `support.BrowserAction`.
 * (The file `RecommendationTracker.kt` holds the search tracking functions.)
 */
typealias RecommendationTracker = support.BrowserAction
