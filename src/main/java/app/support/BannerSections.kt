/*
 * Draws a fixed-size promotional banner with centered text over a solid colour, shows a status top
 * bar inside an otherwise empty scaffold, and supplies new HTTP header builders.
 */
package app.support

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.dp
import app.color.Color2
import app.theme.AppTheme
import app.support.AppText
import io.ktor.http.HeadersBuilder

@Composable
fun PromoBanner(
    text: String?,
    bannerTextColor: Color2,
    bannerColor: Color2,
) {
    // The graphics-layer transform comes before the background, so the filled rectangle is drawn
    // inside the transformed layer along with the text.
    Box(
        modifier = Modifier
            .size(145.dp, 24.dp)
            .graphicsLayer { applyBannerTransform() }
            .background(bannerColor.toColor(), RectangleShape),
    ) {
        AppText(
            text = text,
            modifier = Modifier.align(Alignment.Center),
            style = AppTheme.typography.label.copy(color = bannerTextColor.toColor()),
        )
    }
}

@Composable
fun StatusSnackbar(component: ProgressEvent) {
    Scaffold(
        topBar = { StatusTopBar(component) },
        contentColor = AppTheme.colors.background.toComposeColor(),
    ) { }
}

/**
 * Each call returns a new, empty builder, so nothing is shared between callers.
 */
fun createHeadersBuilder(): HeadersBuilder = HeadersBuilder(8)
