package app.support

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.checkout2.ScreenComponentDelegate

// SKELETON: issue 55 (the first start's location screen) draws this screen here; the root's renderer calls it for the child that holds [ScreenComponentDelegate].
@Composable
fun PaymentActionContent(component: ScreenComponentDelegate, modifier: Modifier? = null) {
}
