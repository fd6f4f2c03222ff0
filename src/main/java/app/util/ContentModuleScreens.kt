package app.util

import android.content.ContextWrapper
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.gestures.detectVerticalDragGestures
import androidx.compose.foundation.gestures.scrollBy
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.checkout2.CheckoutComponent2
import app.content.model.ContentModule
import app.theme.DesignSystem
import app.theme.toColorLong
import app.ui3.PlayerHelper
import kotlinx.coroutines.launch

@Composable
fun showFormTypeContent(
    modifier: Modifier = Modifier,
    formType: FormType,
    component: CheckoutComponent2
) {
    val backgroundColor = toColorLong(DesignSystem.textColors.backgroundBase)

    Scaffold(
        topBar = { component.topBar() },
        containerColor = backgroundColor
    ) { innerPadding ->
        Box(modifier = Modifier.fillMaxSize().padding(innerPadding)) {
            component.content(formType)
        }
    }
}

@Composable
fun showContentModuleList(
    lazyListState: LazyListState,
    module: ContentModule,
    isPlaying: Boolean,
    isMuted: Boolean,
    playerHelper: PlayerHelper,
    onContentModuleLinkClick: (String) -> Unit,
) {
    val pathState = remember { mutableStateOf(PathHolder(Path())) }
    // The screen width feeds both derived values below
    val screenWidthDp = LocalConfiguration.current.screenWidthDp
    val contextWrapper = LocalContext.current as ContextWrapper
    // Both derived values are keyed on the module and width, so they are rebuilt when either changes.
    val previewSource = remember(module, contextWrapper, screenWidthDp) { derivedStateOf { createPreviewSource(module, contextWrapper, screenWidthDp) } }
    val contentHeight = remember(module, screenWidthDp) { derivedStateOf { contentHeightDp(screenWidthDp, module) } }
    val showOverlay = rememberSaveable { mutableStateOf(false) }
    val previewImage = remember { mutableStateOf<ImageBitmap?>(null) }
    val context = LocalContext.current

    // Keyed on the preview source, the preview reloads whenever it changes; the overlay is shown only
    // if an image was actually loaded.
    LaunchedEffect(previewSource.value) {
        previewImage.value = loadPreviewImage(context, previewSource.value)
        showOverlay.value = previewImage.value != null
    }

    val coroutineScope = rememberCoroutineScope()
    val dragOffset = remember { mutableIntStateOf(0) }

    val gestureModifier = Modifier
        .fillMaxWidth()
        .height(contentHeight.value.dp)
        .clipToBounds()
        .pointerInput(pathState.value.path) {
            detectVerticalDragGestures { change, dragAmount ->
                change.consume()
                // Fractional drag amounts are truncated, so slow drags under one pixel per event
                // add nothing to the offset.
                dragOffset.intValue += dragAmount.toInt()
                pathState.value.path.lineTo(change.position.x, change.position.y)
                // The overlay consumes the drag, so the list is scrolled by hand; the sign is
                // inverted because dragging down should move content down.
                coroutineScope.launch { lazyListState.scrollBy(-dragAmount) }
            }
        }

    Box {
        // While the overlay is shown, playback and sound stay off
        ModuleContent(
            module = module,
            isPlaying = isPlaying && !showOverlay.value,
            isMuted = isMuted && !showOverlay.value,
            playerHelper = playerHelper,
            onLinkClick = { onContentModuleLinkClick(it) }
        )
        val image = previewImage.value
        // Without a loaded image there is no overlay at all, and gestures fall through to the
        // module content.
        if (image != null) {
            AnimatedVisibility(
                visible = showOverlay.value,
                exit = fadeOut(tween(durationMillis = 2000, easing = LinearEasing))
            ) {
                Image(bitmap = image, contentDescription = null, modifier = gestureModifier)
            }
        }
    }
}
