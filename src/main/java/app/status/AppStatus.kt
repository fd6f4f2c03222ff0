package app.status

/** How a basket or form action ended, as the snack bar's ready state carries it. */
enum class AppStatus { SUCCESS, ERROR }
