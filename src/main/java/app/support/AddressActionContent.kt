package app.support

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.auth.DataBridge

// No line makes this kind of the root's stack (README, "The root"): written as far as the renderer needs, it draws nothing.
@Composable
fun AddressActionContent(component: DataBridge, modifier: Modifier? = null) {
}
