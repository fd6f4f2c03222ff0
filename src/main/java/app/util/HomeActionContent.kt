package app.util

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import signin.SignInRootComponent2

// SKELETON: issue 55 (the sign-in form) draws this screen here; the root's renderer calls it for the child that holds [SignInRootComponent2].
@Composable
fun HomeActionContent(component: SignInRootComponent2, modifier: Modifier? = null) {
}
