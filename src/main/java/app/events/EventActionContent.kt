package app.events

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.account2.WebViewComponent

// SKELETON: issue 56 (the account's site pages) draws this screen here; the root's renderer calls it for the child that holds [WebViewComponent].
@Composable
fun EventActionContent(component: WebViewComponent, modifier: Modifier? = null) {
}
