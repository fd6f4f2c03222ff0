package app.util

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.demo.ComponentContextDelegate
import app.content.model.ImageTextModule2
import app.support.AppText
import app.theme.AppTheme
import app.ui6.VideoComposables

// Moved as it stands from MediaModules.kt (its Java caller names it MediaModules.ImageVideoContent).
@Composable
fun ImageVideoContent(component: ComponentContextDelegate) {

    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        val textStyle = AppTheme.typography.title.copy(
            foregroundColor = AppTheme.colors.text
        )

        AppText(
            text = "Image Content Module Demo",
            modifier = Modifier.padding(vertical = AppTheme.spacing.medium),
            style = textStyle
        )

        val imageModule = ImageTextModule2()
        // The remembered no-op handler keeps the same instance across recompositions, so the
        // module is not recomposed for a changed lambda.
        val onImageModuleClick: () -> Unit = remember { {} }
        com.bumptech.glide.c_2.c(imageModule, onImageModuleClick, null)

        // Video Content Module Demo
        val videoTextStyle = AppTheme.typography.title.copy(
            foregroundColor = AppTheme.colors.text
        )

        AppText(
            text = "Video Content Module Demo",
            modifier = Modifier.padding(vertical = AppTheme.spacing.medium),
            style = videoTextStyle
        )

        val video = VideoComposables.SAMPLE_VIDEO
        // A remembered two-argument no-op that ignores every video module event.
        val onVideoModuleEvent: (Any?, Any?) -> Unit = remember { { _, _ -> } }
        com.bumptech.glide.d_2.b(video, onVideoModuleEvent)

        com.squareup.picasso.r_2.u(Modifier, 50, currentComposer, true)
    }
}
