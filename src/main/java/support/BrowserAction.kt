package support

/** An action that a web page's message asks of its screen: `app.webview.NavigateToUrl`, or `browser.NoAction`. */
abstract class BrowserAction
