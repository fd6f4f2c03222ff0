package app.support

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.melrivo.DelegatingRootComponent

// SKELETON: issue 56 (the components catalog) draws this screen here; the root's renderer calls it for the child that holds [DelegatingRootComponent].
@Composable
fun ValueActionContent(component: DelegatingRootComponent, modifier: Modifier? = null) {
}
