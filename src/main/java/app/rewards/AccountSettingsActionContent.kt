package app.rewards

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.account2.PointsHistoryComponent

// SKELETON: issue 55 (the points history) draws this screen here; the root's renderer calls it for the child that holds [PointsHistoryComponent].
@Composable
fun AccountSettingsActionContent(component: PointsHistoryComponent, modifier: Modifier? = null) {
}
