package app.support

/**
 * What a web page screen shows (`app.webview.BrowserState.uiState`): loading, a load's progress
 * (`LoadingWebPage`), the page, or its error. (The file `LifecycleUtils.kt` holds other functions.)
 */
abstract class LifecycleUtils
