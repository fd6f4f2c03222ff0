package ui

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.strings.AppStrings

/** The confirm and info dialogs, as the restart lambdas of app/screen/actions call them (flags and composer first). */
object DialogComposables {
    @Suppress("UNCHECKED_CAST")
    private fun compose(composer: Composer, content: @Composable () -> Unit) =
        (content as (Composer, Int) -> Unit)(composer, 0)

    /** Asks to confirm: confirming or dismissing runs [onDismiss]; a spinner replaces the button while [isLoading]. */
    @JvmStatic
    fun ConfirmDialog(changed: Int, composer: Composer, onDismiss: () -> Any?, isLoading: Boolean) =
        compose(composer) {
            AlertDialog(
                onDismissRequest = { onDismiss() },
                confirmButton = {
                    if (isLoading) CircularProgressIndicator()
                    else TextButton(onClick = { onDismiss() }) { Text(AppStrings.current.confirmText()) }
                },
                dismissButton = { TextButton(onClick = { onDismiss() }) { Text(AppStrings.current.cancelLabel()) } },
                text = { Text(AppStrings.current.modalMessage()) },
            )
        }

    /** Tells something: its one button or a dismiss runs [onDismiss]. */
    @JvmStatic
    fun InfoDialog(changed: Int, composer: Composer, onDismiss: () -> Any?, isLoading: Boolean) =
        compose(composer) {
            AlertDialog(
                onDismissRequest = { onDismiss() },
                confirmButton = {
                    if (isLoading) CircularProgressIndicator()
                    else TextButton(onClick = { onDismiss() }) { Text(AppStrings.current.ok()) }
                },
                text = { Text(AppStrings.current.modalMessage()) },
            )
        }
}
