package common

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.strings.AppStrings

/**
 * The preview of a long-pressed item: a dialog with the item's link while [productId] holds one. Closing it empties
 * the state and calls [onDismiss].
 */
@Composable
fun PreviewDialog(productId: MutableState<String>, onDismiss: () -> Unit) {
    if (productId.value.isEmpty()) return
    val close = {
        productId.value = ""
        onDismiss()
    }
    AlertDialog(
        onDismissRequest = close,
        confirmButton = { TextButton(onClick = close) { Text(AppStrings.current.closeLabel()) } },
        text = { Text(productId.value) },
    )
}
