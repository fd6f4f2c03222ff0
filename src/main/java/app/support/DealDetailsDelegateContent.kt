package app.support

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.deals.DealDetailsDelegate

// SKELETON: issue 55 (a deal's detail page) draws this screen here; the root's renderer calls it for the child that holds [DealDetailsDelegate].
@Composable
fun DealDetailsDelegateContent(component: DealDetailsDelegate, modifier: Modifier? = null) {
}
