package app.support

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.webview.BrowserComponent

// SKELETON: issue 56 (a web page) draws this screen here; the root's renderer calls it for the child that holds [BrowserComponent].
@Composable
fun OrderActionContent(component: BrowserComponent, modifier: Modifier? = null) {
}
