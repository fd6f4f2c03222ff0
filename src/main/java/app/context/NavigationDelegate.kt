package app.context

import app.component2.ComponentContext
import kotlinx.coroutines.CoroutineScope

/**
 * The activity's side of the app's navigation: the app's component context at the top of the tree,
 * the [controller] that the activity hands its intents, shortcuts and deep links to, and a
 * coroutine scope that lives as long as the activity's lifecycle.
 */
interface NavigationDelegate : ComponentContext {
    val controller: NavigationController

    fun lifecycleScope(): CoroutineScope
}
