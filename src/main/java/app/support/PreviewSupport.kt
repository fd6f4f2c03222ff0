package app.support

import app.color.ThemeHolder

/** What a preview, which has no running app, sets up for itself. */
object PreviewSupport {
    /** Registers the app's default theme in [holder] and selects it. */
    fun register(holder: ThemeHolder) {
        DesignUtils.registerDefaultTheme(holder)
    }
}
