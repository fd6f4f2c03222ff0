package app.share

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.account2.WebViewComponent

// No line makes this kind of the root's stack (README, "The root"): written as far as the renderer needs, it draws nothing.
@Composable
fun ShareActionContent(component: WebViewComponent, modifier: Modifier? = null) {
}
