package app.support

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.featureflags.SiteComponent

// SKELETON: issue 56 (the debug menu) draws this screen here; the root's renderer calls it for the child that holds [SiteComponent].
@Composable
fun MenuActionContent(component: SiteComponent, modifier: Modifier? = null) {
}
