package androidx.compose.ui.window

import androidx.compose.runtime.Composable
import androidx.compose.material.d_2

/** Compose's [Dialog] under its coded name: [a] shows [content] in a dialog window until it is dismissed. */
object e_2 {
    @Composable
    fun a(onDismissRequest: () -> Unit, properties: DialogProperties, content: d_2) =
        Dialog(onDismissRequest, properties) { content.Content() }
}
