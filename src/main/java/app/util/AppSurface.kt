package app.util

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import app.theme.DesignSystem

/** A surface in the theme's base background colour, holding [content]. */
@Composable
fun AppSurface(content: @Composable () -> Unit) {
    Surface(color = DesignSystem.colorOf(DesignSystem.backgroundBase)) { content() }
}
