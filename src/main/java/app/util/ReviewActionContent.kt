package app.util

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.confirmation.IneligibleZipRootComponent
import app.support.renderSection

/** The ineligible zip's flow, as the root's renderer shows it for the child that holds [IneligibleZipRootComponent]. */
@Composable
fun ReviewActionContent(component: IneligibleZipRootComponent, modifier: Modifier? = null) {
    renderSection(component, modifier ?: Modifier)
}
