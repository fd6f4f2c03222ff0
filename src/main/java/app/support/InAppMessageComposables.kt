/*
 * Compose pieces for in-app messages: a host for the View the Store creates, an overlay list that
 * gives each overlay its own saveable state, and a wrapper that sets its content's layer alpha
 * from a one-shot animation. showOverlays builds the current key set, passes it to
 * syncDismissedTags before rendering, and keys each overlay's state provider with the same
 * objectKey, so both keyings must stay in step.
 */
package app.support

import android.view.View
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.a0_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.runtime.saveable.rememberSaveableStateHolder
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.layout
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import app.component3.CreatedEvent
import app.dispatch4.FloatAnimatable
import app.dispatch4.floatAnimatable
import app.messaging.Store
import app.ui3.AnimationPosition
import app.ui3.PendingSet
import app.util.objectKey

@Composable
fun showMessageContent(
    modifier: Modifier,
    inAppMessageSettings: Store,
    onCreated: (View) -> Unit,
) {
    // The factory runs when the view is created, so onCreated receives each new View once, not on
    // every recomposition.
    AndroidView(
        factory = { context -> inAppMessageSettings.createView(context).also(onCreated) },
        modifier = modifier.clip(RoundedCornerShape(0.dp)).testTag("messageContent"),
    )
}

// -- showOverlays --

@Composable
fun showOverlays(
    overlays: ArrayList<CreatedEvent>,
    modifier: Modifier = Modifier,
    shouldAnimate: (CreatedEvent) -> Boolean,
    content: @Composable (CreatedEvent) -> Unit,
) {
    val stateHolder = rememberSaveableStateHolder()
    // Rebuilt on every composition; overlays whose configurations give equal keys collapse into
    // one entry. The sync effect compares sets by equality, so it re-runs only when their contents
    // change.
    val keyToIndex = HashSet<Any>()
    for (event in overlays) {
        val tag = objectKey(event.configuration)
        keyToIndex.add(tag)
    }

    syncDismissedTags(stateHolder, keyToIndex)

    a0_2(shouldAnimate).a0(overlays, modifier) { overlay: CreatedEvent ->
        // Each overlay keeps its own saved state, keyed like the set above.
        stateHolder.SaveableStateProvider(objectKey(overlay.configuration)) {
            content(overlay)
        }
    }
}

// -- showAnimatedOverlay --

@Composable
fun showAnimatedOverlay(
    showOverlay: Boolean,
    onAnimationEnd: () -> Unit,
    position: AnimationPosition,
    content: @Composable (Modifier) -> Unit,
) {
    // Starts at 1 and is recreated when position changes, which restarts the effect below because
    // it is keyed on this instance.
    val animColor: FloatAnimatable = remember(position) { floatAnimatable(1f) }

    LaunchedEffect(animColor) {
        animColor.animateTo(0f)
        // Runs only after animateTo returns, so callers learn the value has reached 0.
        onAnimationEnd()
    }

    // Only BOTTOM follows the animation; TOP switches between alpha 1 and 0, and FULL_SIZE stays
    // at 1.
    val transform = when (position) {
        AnimationPosition.TOP -> when {
            showOverlay -> 1f
            else -> 0f
        }
        AnimationPosition.BOTTOM -> when {
            // Fades in as the animatable falls: at value 0.25 the alpha is 0.75, reaching 1 when
            // the animation ends.
            showOverlay -> 1f - animColor.value
            else -> 1f
        }
        AnimationPosition.FULL_SIZE -> 1f
    }

    content(
        Modifier.layout { measurable, constraints ->
            val placeable = measurable.measure(constraints)
            // Size and position stay unchanged; only the layer alpha differs.
            layout(placeable.width, placeable.height) {
                placeable.placeWithLayer(0, 0) { alpha = transform }
            }
        },
    )
}

// -- syncDismissedTags --

@Composable
fun syncDismissedTags(
    stateHolder: SaveableStateHolder,
    activeKeys: HashSet<Any>,
) {
    // Holds the previous key set for this holder, seeded with the first set so the first run
    // removes nothing.
    val pending = remember(stateHolder) {
        PendingSet().apply { this.keys = activeKeys }
    }
    // Drops the saved state of overlays whose keys are gone.
    DisposableEffect(stateHolder, activeKeys) {
        for (tag in pending.keys) {
            if (tag !in activeKeys) {
                stateHolder.removeState(tag)
            }
        }
        // Saves the current set so the next run compares against it.
        pending.keys = activeKeys
        onDispose { }
    }
}
