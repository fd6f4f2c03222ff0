/*
 * Copies plain text to the Compose clipboard and shows a toast with the label on older Android
 * versions.
 */
package app.ui3

import android.content.ClipData
import android.content.Context
import android.os.Build
import android.widget.Toast
import androidx.compose.ui.platform.ClipEntry
import androidx.compose.ui.platform.Clipboard

class ClipboardCopier(
    private val clipboardHost: Clipboard,
    private val clipLabel: String?,
    private val clipText: String,
    private val context: Context
) {
    suspend fun copy() {
        val clip = ClipData.newPlainText(clipLabel, clipText)
        clipboardHost.setClipEntry(ClipEntry(clip))
        // Android 13 and later show their own copy confirmation, so the toast appears only on
        // earlier versions and is skipped when there is no label.
        if (clipLabel != null && Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            Toast.makeText(context, clipLabel, Toast.LENGTH_SHORT).show()
        }
    }
}
