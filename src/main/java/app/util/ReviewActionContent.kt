package app.util

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.confirmation.IneligibleZipRootComponent

// SKELETON: issue 56 (the ineligible zip's flow) draws this screen here; the root's renderer calls it for the child that holds [IneligibleZipRootComponent].
@Composable
fun ReviewActionContent(component: IneligibleZipRootComponent, modifier: Modifier? = null) {
}
