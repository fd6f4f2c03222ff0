package app.support

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The image as the large price card calls it (app/birthday/CardComposables' cardImage): its address, when it has one, drawn by the app's image loader. */
@Composable
fun SourceImage(model: String?, modifier: Modifier = Modifier, contentDescription: String?) {
    if (model != null) app.home.compose.SourceImage(model, contentDescription, modifier)
}
