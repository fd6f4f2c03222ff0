package app.orders

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.dalnetro.DalneTroComponent

// SKELETON: issue 54 (the love-it list) draws this screen here; the root's renderer calls it for the child that holds [DalneTroComponent].
@Composable
fun OrderAction2Content(component: DalneTroComponent, modifier: Modifier? = null) {
}
