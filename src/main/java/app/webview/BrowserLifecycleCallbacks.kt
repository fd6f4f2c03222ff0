package app.webview

import app.auth.model.Unauthenticated
import app.session3.AuthSessionStore
import com.arkivanov.essenty.lifecycle.Lifecycle
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The web page's resume callback, as the resume callback `app/dispatch3/TaskDispatcher` (kind 5) is: on each resume, a
 * page with session refresh notes a guest's visit (with SLAS on), and when the session's cookies are due (the stored
 * flag, or the page's first resume) shows loading and refreshes the session for [url]
 * ([BrowserComponent.refreshSession]: the guest's basket merged into the member's, the cookies rebuilt); a page
 * without it drops its cookies and shows the page.
 */
internal class BrowserLifecycleCallbacks(
    private val browser: BrowserComponent,
    private val url: String,
) : Lifecycle.Callbacks {
    override fun onResume() {
        if (browser.sessionRefreshEnabled) {
            if (browser.slasEnabled && browser.userSession.value.sessionFlow().value is Unauthenticated) {
                browser.slasStore.storage.putBoolean(AuthSessionStore.KEY_IS_SHOP_TAB_VISITED_IN_GUEST_MODE, true)
            }
            // The active mark is cleared first, so a resume without the flag refreshes only once.
            if (browser.slasStore.storage.getBoolean(AuthSessionStore.KEY_SLAS_IS_SESSION_COOKIES_REFRESH_NEEDED) == true || browser.isActive) {
                browser.isActive = false
                browser.currentStateHolder.update(StateMapper.CART_MAPPER)
                browser.scope.launch { browser.refreshSession(url) }
            }
        } else {
            browser.currentStateHolder.update(StateMapper.UI_MAPPER)
        }
    }
}
