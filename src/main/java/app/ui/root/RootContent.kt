package app.ui.root

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Snackbar
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.root.RootComponent
import app.root.ThemeLoadFailed
import app.root.ThemeLoaded
import app.theme.DesignSystem
import com.arkivanov.decompose.extensions.compose.subscribeAsState
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.onSubscription

/**
 * The root as MainActivity draws it, in the design system's theme: the active child of its stack, over it each of its
 * overlays in order, and its snack bar's message while the snack bar shows; each child through the renderer's
 * dispatch ([ComposeContentRenderer.renderChildElement]). The theme is the one that the start-up job
 * (SessionStartupJob) sets and then tells on the root's navigation events; until then nothing is drawn (the splash
 * screen stays).
 */
@Composable
fun RootContent(component: RootComponent, modifier: Modifier = Modifier) {
    val themeHolder = component.themeHolder.value
    var themeSet by remember { mutableStateOf(themeHolder.isSet) }
    LaunchedEffect(component) {
        component.navigationEvents.onSubscription { if (themeHolder.isSet) themeSet = true }
            .first { it is ThemeLoaded || it === ThemeLoadFailed }
        themeSet = true
    }
    if (!themeSet) return
    DesignSystem.DesignTheme {
        // Read in the theme's content, so that a change of the stack or the snack bar recomposes the content only.
        val stack by component.childStack.subscribeAsState()
        val snackBar by component.snackBarState.subscribeAsState()
        Box(modifier.fillMaxSize()) {
            val active = stack.stack.active
            key(active.configuration) { ComposeContentRenderer.renderChildElement(active.instance) }
            for (overlay in stack.overlays) {
                // An overlay covers what is below it, and takes its touches.
                key(overlay.configuration) {
                    Surface(Modifier.fillMaxSize()) { ComposeContentRenderer.renderChildElement(overlay.instance) }
                }
            }
            val message = snackBar.message
            // Shown, the message goes after a snack bar's short duration, as a snack bar host's does (nothing else
            // hides the root's snack bar, which would cover the tab bar for good).
            LaunchedEffect(snackBar) {
                if (snackBar.shouldShow) {
                    delay(4_000)
                    component.showSnackBar(snackBar.copy(shouldShow = false))
                }
            }
            if (snackBar.shouldShow && message != null) {
                Snackbar(Modifier.align(Alignment.BottomCenter).padding(8.dp)) { Text(message) }
            }
        }
    }
}
