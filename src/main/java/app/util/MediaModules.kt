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
import com.lansano.otpublishers.headless.Internal.Log.OTLogger

fun logWithPrefix(
    prefix: String,
    level: Int,
    message: String,
    tag: String,
) {
    // The prefix is joined directly to the message without a separator, so callers must supply any
    // spacing themselves.
    OTLogger.c(tag, level, "$prefix$message")
}

/**
 * A missing or non-numeric duration or start is wrapped in the parse exception so callers handle
 * only that one error type.
 */
fun parseDownload(json: kh.t_2): ne.h1_2 {
    try {
        val duration = json.o("duration").h()
        val start = json.o("start").h()
        return ne.h1_2(duration, start)
    } catch (e: IllegalStateException) {
        throw kh.u_2("Unable to parse json into type Download", e)
    } catch (e: NumberFormatException) {
        throw kh.u_2("Unable to parse json into type Download", e)
    } catch (e: NullPointerException) {
        throw kh.u_2("Unable to parse json into type Download", e)
    }
}

fun equalsNullSafe(
    a: Any?,
    b: Any?,
): Boolean {
    // The reference check settles the case where both are null. Otherwise a null a is unequal, and
    // a's equals handles the rest.
    return (a === b) || (a != null &&
        a.equals(b))
}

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
