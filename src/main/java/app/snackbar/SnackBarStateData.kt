/*
 * Whether to show a snackbar, of which type, and its text.
 */
package app.snackbar

data class SnackBarStateData(
    val shouldShow: Boolean,
    val snackBarType: SnackBarType?,
    val message: String?
)
