package widgets

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.window.Dialog

/** The loading overlay, as the restart lambdas of app/screen/actions call it (flags and composer first). */
object LoadingComposables {
    /** A spinner over the screen while [isLoading]; a dismiss runs [onDismiss]. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun LoadingOverlay(changed: Int, composer: Composer, onDismiss: () -> Any?, isLoading: Boolean) {
        val content: @Composable () -> Unit = {
            if (isLoading) {
                Dialog(onDismissRequest = { onDismiss() }) {
                    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
                }
            }
        }
        (content as (Composer, Int) -> Unit)(composer, 0)
    }
}
