package Jf

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import app.theme.CustomColors
import app.theme.DesignSystem
import app.theme.SpacingTokens

/** The theme's colour roles and spacing steps, under the coded names the offer card reads them by. */
@Composable
fun currentColors(): CustomColors = DesignSystem.textColorsLocal.current

@Composable
fun currentSpacing(): SpacingTokens = DesignSystem.spacingLocal.current

/**
 * A remote image from [source] (the home modules' Glide loader), drawn over the [placeholderRes]
 * drawable (none when 0) so that the placeholder shows until the image has loaded.
 */
@Composable
fun SourceImage(source: String, contentDescription: String, placeholderRes: Int) {
    Box {
        if (placeholderRes != 0) Image(painterResource(placeholderRes), contentDescription)
        app.home.compose.SourceImage(source, contentDescription)
    }
}
