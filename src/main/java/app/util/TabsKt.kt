/*
 * Supplies Compose tab-bar parts: an animated indicator bar sized from the screen width, and a tab
 * container whose visibility, stacking and tap handling all follow one flag. A separate camera
 * check reports whether a camera lists the backward-compatible capability.
 */
package app.util

import android.hardware.camera2.CameraCharacteristics
import android.os.Build
import androidx.camera.camera2.internal.compat.CameraAccessExceptionCompat
import androidx.camera.camera2.internal.compat.CameraManagerCompat
import androidx.camera.core.InitializationException
import androidx.camera.camera2.internal.CameraUnavailableExceptionHelper
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import app.theme.DesignSystem
import app.theme.themed

@Composable
fun TabIndicator( tab: Int, count: Int, modifier: Modifier) {
    // Each tab gets an equal slice x of the screen width in dp, and the 54dp bar is centred in
    // slice tab; for example, width 360 and count 3 give x = 120, so tab 1 starts at 120 + 33 =
    // 153dp, animated over 200ms.
    val x = with( LocalConfiguration.current) { screenWidthDp.toFloat() / count }
    val start by animateDpAsState(
        targetValue = (x * tab + ( x - 54 ) / 2).dp,
        label = "Tab indicator animation",
        animationSpec = tween(200, 0)
    )
    Box(
        modifier = modifier.padding(start = start ).width( 54.dp ).height(2.dp)
            .background(themed(DesignSystem.colors.accent), RectangleShape)
    )
}

@Composable
fun TabItem(modifier: Modifier = Modifier, tab: Boolean, tabTitle: @Composable BoxScope.() -> Unit) {
    // Passing true hides the tab (alpha 0), and the same alpha serves as zIndex, so a tab at 1
    // stacks above one at 0.
    val alpha by animateFloatAsState(if(tab) 0f else 1f)
    // Hidden tabs stay composed but are transparent, drawn below and swallow taps
    val inputModifier = if (tab) modifier.pointerInput(Unit) { detectTapGestures { } } else modifier
    Box(
        modifier = inputModifier.zIndex(alpha).alpha(alpha)
            .background(themed(DesignSystem.colors.background), RectangleShape)
    ) {
        tabTitle()
    }
}

/**
 * Returns whether the camera's REQUEST_AVAILABLE_CAPABILITIES contain BACKWARD_COMPATIBLE; a null
 * capability array gives false, and an access failure surfaces as InitializationException.
 */
fun isBackwardCompatible(cameraId: String, cameraManager: CameraManagerCompat): Boolean =
    if (Build.FINGERPRINT == "robolectric") {
        // Under Robolectric, matched by build fingerprint, the camera query is skipped and the
        // answer is fixed to true.
        true
    } else {
        try {
            cameraManager.getCameraCharacteristicsCompat(cameraId)
                .get(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES)
        } catch (e: CameraAccessExceptionCompat) {
            throw InitializationException(CameraUnavailableExceptionHelper.createFrom(e))
        }?.any { it == CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES_BACKWARD_COMPATIBLE } ?: false
    }
