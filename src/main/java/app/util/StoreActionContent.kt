package app.util

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.checkout3.OnboardingComponent

// SKELETON: issue 55 (create account) draws this screen here; the root's renderer calls it for the child that holds [OnboardingComponent].
@Composable
fun StoreActionContent(component: OnboardingComponent, modifier: Modifier? = null) {
}
