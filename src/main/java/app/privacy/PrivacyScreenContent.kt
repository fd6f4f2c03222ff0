/*
 * Lays out the privacy screen: a full-size Surface padded by the system bar insets holds the body,
 * followed by the root component's dialog slot and overlay, and a consent prompt shows while the
 * screen is visible and consent has not been given. The loading, message, snack bar and dialog
 * states are owned by the caller and are only passed through.
 */
package app.privacy

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.dorsazo.bbw.ui.nativeCommerce.components.VisibilityState
import app.overlay.OverlayHost
import app.prompt.ConsentPrompt
import app.root.RootComponent
import app.text.OutlinedStateData
import app.ui.root.RenderChildElement
import com.dorsazo.bbw.ui.nativeCommerce.components.ShowEvent
import kotlin.jvm.internal.Ref

@Composable
fun PrivacyScreenContent(
    modifier: Modifier,
    viewModel: RootComponent,
    stateFlow: MutableState<VisibilityState>,
    title: String,
    subtitle: String,
    isVisible: MutableState<Boolean>,
    isLoading: MutableState<Boolean>,
    messageHolder: Ref.ObjectRef<String>,
    sink: MutableState<OutlinedStateData>,
    snackBarEvent: MutableState<Pair<ShowEvent, Int>?>,
    dialogType: MutableState<Boolean>
) {
    Surface(modifier = modifier.fillMaxSize().windowInsetsPadding(WindowInsets.systemBars)) {
        PrivacySurfaceBody(viewModel, isLoading, messageHolder, sink, snackBarEvent, dialogType)
    }
    RenderChildElement(viewModel.dialogSlot)
    OverlayHost(viewModel.overlay)
    // Restarts whenever the visibility value changes, and the remembered coroutine object is
    // rebuilt only when stateFlow, title or subtitle change.
    LaunchedEffect(stateFlow.value, remember(stateFlow, title, subtitle) { AuthStateEffectCoroutine(title, subtitle, stateFlow) })
    if (isVisible.value && !viewModel.consentPreferences.value.hasConsented()) {
        ConsentPrompt(viewModel)
    }
}
