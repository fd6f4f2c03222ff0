package app.util

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.torrebex.TorreBexComponent

// SKELETON: issue 55 (the guest sign-in sheet) draws this screen here; the root's renderer calls it for the child that holds [TorreBexComponent].
@Composable
internal fun ItemActionContent(component: TorreBexComponent, modifier: Modifier? = null) {
}
