package app.context

import app.navigation.DefaultNavigationDelegate
import app.root.DestinationSource
import org.json.JSONObject
import java.util.concurrent.atomic.AtomicBoolean

/**
 * What the activity hands on to the app's navigation: the [navigator] that its shortcuts open,
 * the debug mode that a three-finger double tap switches, a path to open ([addHeader], the root's
 * openPath) and the result of Branch's session start.
 */
class NavigationController(private val delegate: DefaultNavigationDelegate) {
    val navigator = Navigator(delegate)

    val debugMode = AtomicBoolean(false)

    fun addHeader(path: String, query: String?, source: DestinationSource) {
        delegate.root.openPath(path, query, source)
    }

    /**
     * A session that a Branch link opened carries the link's "path" and "sub-path", which are
     * opened like any deep link from outside the app. Errors and sessions with no link open
     * nothing.
     */
    fun handleBranchSession(referringParams: Any?, error: Any?) {
        if (error != null || referringParams !is JSONObject) return
        if (!referringParams.optBoolean("+clicked_branch_link", false)) return
        val path = referringParams.optString("path")
        if (path.isEmpty()) return
        val subPath = referringParams.optString("sub-path").ifEmpty { null }
        addHeader(path, subPath, DestinationSource.EXTERNAL_DEEPLINK)
    }
}
