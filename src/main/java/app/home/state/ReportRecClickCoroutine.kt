package app.home.state

import app.logging.LogSystem

internal suspend fun LinkPageAdapter.reportRecClick(itemId: String) {
    // Failures are logged and swallowed, so a failed report never reaches the caller.
    try {
        client.sendRecClick(arrayOf(itemId))
    } catch (e: Throwable) {
        LogSystem.logger.e("RendavoHelper: Failed to report rec click")
    }
}
