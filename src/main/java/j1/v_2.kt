package j1

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

/** Compose's semantics properties, under the names their callers use. */
object v_2 {
    /** Sets the node's content description (`contentDescription = text`). */
    @JvmStatic
    fun b(receiver: SemanticsPropertyReceiver, text: String) {
        receiver.contentDescription = text
    }
}
