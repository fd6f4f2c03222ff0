package app.snackbar

/** What a snack bar reports: a failure, a success, or an item removed. */
enum class SnackBarType { ERROR, SUCCESS, REMOVED }
