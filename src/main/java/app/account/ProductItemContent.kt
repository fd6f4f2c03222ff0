/*
 * Shows a product item inside a lazy list by hosting an empty FrameLayout at full width and
 * letting ProductItemViewUpdater bind it on each update, with the promptText and model passed
 * through.
 */
package app.account

import android.widget.FrameLayout
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import app.checkout2.CheckoutRootComponent
import com.dorsazo.bbw.MainActivity

class ProductItemContent(
    private val model: CheckoutRootComponent,
    private val activity: MainActivity,
    private val promptText: String,
    private val type: Int,
) {

    // Hosts a native view inside the lazy list item; the type picks which binding variant is used.
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // Any nonzero type selects variant 1 and zero selects variant 0, so type 5, for example,
        // binds the same way as type 1.
        if (type != 0) {
            AndroidView(
                factory = { context -> FrameLayout(context) },
                modifier = Modifier.fillMaxWidth(1.0f),
                update = ProductItemViewUpdater(model, activity, promptText, 1),
            )
        } else {
            AndroidView(
                factory = { context -> FrameLayout(context) },
                modifier = Modifier.fillMaxWidth(1.0f),
                update = ProductItemViewUpdater(model, activity, promptText, 0),
            )
        }
    }
}
