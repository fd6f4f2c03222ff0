package app.ui

/** How a screen's last load went. */
enum class LoadStatus { SUCCESS, FAILED, RELOADING }
