package app.util

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import rewards.RewardsComponent

// SKELETON: issue 55 (how rewards work) draws this screen here; the root's renderer calls it for the child that holds [RewardsComponent].
@Composable
fun ProductActionContent(component: RewardsComponent, modifier: Modifier? = null) {
}
