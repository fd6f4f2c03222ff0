package app.util

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import app.support.LoadingIndicator
import com.lansano.otpublishers.headless.Internal.authenticatedconsent.a_2
import errors.ErrorView
import palette.LocalPalette
import app.theme.toColor
import resource.ErrorContent
import resource.PrimaryContent
import resource.ResourceViewModel
import resource.SecondaryContent
import tracking.TrackScreenView

// Moved as it stands from ResourceStateScreen.kt: a resource screen by its state (resource.ResourceViewModel and its
// contents, errors.ErrorView, palette.LocalPalette, tracking.TrackScreenView and the consent kit's a_2, in no file).

/**
 * Shows the content matching the current state of [resourceState].
 *
 * @param resourceState view model providing the state to show
 * @param modifier Modifier to apply to the container
 */
@Composable
fun showResourceState(resourceState: ResourceViewModel, modifier: Modifier) {

    val context = LocalContext.current
    // The handler is built on each recomposition, but the effect below keeps the first one
    // it received.
    val handler = a_2(context, 5)

    // Keyed on Unit, so events are collected once for the composable's lifetime and not
    // restarted on recomposition.
    LaunchedEffect(Unit) {
        resourceState.collectEvents(handler)
    }

    Column(
        modifier = modifier
            .fillMaxSize()
            .background(toColor(LocalPalette.current.screenBackground), RectangleShape),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        val content = resourceState.uiState.collectAsState().value.content
        // Primary and secondary content are tracked as screen views; error and loading
        // states are not.
        when (content) {
            is PrimaryContent -> {
                TrackScreenView(resourceState.tracker)
                PrimaryContentScreen(resourceState, null)
            }
            is SecondaryContent -> {
                TrackScreenView(resourceState.tracker)
                SecondaryContentScreen(resourceState, null)
            }
            is ErrorContent -> {
                // Passes the failed content back so the view model knows what to retry.
                ErrorView(onRetry = { resourceState.retry(content) })
            }
            else -> {
                // Any other state is shown as loading
                Column {
                    LoadingIndicator()
                }
            }
        }
    }
}
