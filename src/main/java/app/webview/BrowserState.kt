/*
 * Immutable snapshot of a web page screen: its URL, session cookies to apply (null when none) and
 * UI state.
 */
package app.webview

import app.auth.model.SlasSessionCookies
import app.support.LifecycleUtils

data class BrowserState(
    val url: String,
    val slasCookies: SlasSessionCookies?,
    val uiState: LifecycleUtils,
) {
    override fun toString(): String = "State(url=$url, cookies=null, slasCookies=$slasCookies, uiState=$uiState)"
}
