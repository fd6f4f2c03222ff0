package androidx.compose.material3

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import app.ui6.ViewKeysP

/**
 * Material 3's top app bar under the coded name the hyperlink demo's content calls, in the form the shrinker left
 * it: its one caller's title (`ViewKeysP.KEY`, the demo's title) taken in, then the modifier, the navigation icon
 * and actions, the expanded height, the window insets, the colours and the scroll behaviour (each null or 0 keeps
 * the library's default), the composer and the change bits.
 */
object n_2 {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun c(
        modifier: Modifier?, navigationIcon: Any?, actions: Any?, expandedHeight: Float, windowInsets: WindowInsets?,
        colors: TopAppBarColors?, scrollBehavior: TopAppBarScrollBehavior?, composer: Composer, changed: Int,
    ) {
        val bar: @Composable () -> Unit = {
            TopAppBar(
                title = { (ViewKeysP.KEY as (Composer, Int) -> Any?)(currentComposer, 0) },
                modifier = modifier ?: Modifier,
                navigationIcon = { (navigationIcon as? (Composer, Int) -> Any?)?.invoke(currentComposer, 0) },
                actions = { },
                expandedHeight = if (expandedHeight > 0f) Dp(expandedHeight) else TopAppBarDefaults.TopAppBarExpandedHeight,
                windowInsets = windowInsets ?: TopAppBarDefaults.windowInsets,
                colors = colors ?: TopAppBarDefaults.topAppBarColors(),
                scrollBehavior = scrollBehavior,
            )
        }
        (bar as (Composer, Int) -> Unit)(composer, 0)
    }
}
