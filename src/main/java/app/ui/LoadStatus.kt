package app.ui

/** How a screen's last load went: the reload states that the home, wallet and account screens use. */
typealias LoadStatus = app.guesthome.ReloadState
