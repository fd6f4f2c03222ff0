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
	// The early return skips the composable locals and effect below, so this composable's call
	// shape changes between empty and non-empty text.
	if (text.isEmpty()) return
	val context = LocalContext.current
	val clipboardHost = LocalClipboard.current
	val clipLabel = copyString(text)
	// Keyed on the text, so the same text copied again while this stays in composition does not
	// copy or toast a second time. The state is cleared only once the copy and toast are done (a
	// write during composition would recompose this with empty text and cancel the effect), so the
	// next long press copies again even with the same text.
	LaunchedEffect(text) {
		clipboardHost.setClipEntry(ClipData.newPlainText(clipLabel, text).toClipEntry())
		Toast.makeText(context, clipLabel, Toast.LENGTH_SHORT).show()
		textState.value = ""
	}
}
