package widgets

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The content of the app's pill button (`app.util.ClickableButton`): its label. */
object ButtonContentSingletons {
    val content: @Composable () -> Unit = {
        Text("OK", Modifier.padding(vertical = 12.dp, horizontal = 16.dp))
    }
}
