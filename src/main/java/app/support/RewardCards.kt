package app.support

import android.content.ClipData
import android.widget.Toast
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.LocalClipboard
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.toClipEntry

@JvmField
var savedValue: Long = 0L

@Composable
fun submitText(textState: MutableState<String>, copyString: @Composable (String) -> String) {
	val text = textState.value
	// The state is cleared before the empty check, so every call consumes the text even when
	// nothing is copied.
	textState.value = ""
	// The early return skips the composable locals and effect below, so this composable's call
	// shape changes between empty and non-empty text.
	if (text.isEmpty()) return
	val context = LocalContext.current
	val clipboardHost = LocalClipboard.current
	val clipLabel = copyString(text)
	// Keyed on the text, so the same text copied again while this stays in composition does not
	// copy or toast a second time.
	LaunchedEffect(text) {
		clipboardHost.setClipEntry(ClipData.newPlainText(clipLabel, text).toClipEntry())
		Toast.makeText(context, clipLabel, Toast.LENGTH_SHORT).show()
	}
}
