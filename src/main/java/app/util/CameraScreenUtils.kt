/*
 * Draws a themed circle overlay, decides which of the camera ids "0" and "1" may be skipped for a
 * requested lens facing, and builds a ContainerView from a Gson object. The functions share no
 * state, and the camera lookup reads characteristics through the compat manager and lets its
 * access exception reach the caller.
 */
package app.util

import android.hardware.camera2.CameraCharacteristics
import androidx.camera.camera2.internal.compat.CameraAccessExceptionCompat
import androidx.camera.camera2.internal.compat.CameraManagerCompat
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.zIndex
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import dimens.OverlayDimens
import model.ContainerView
import app.theme.LocalColors
import app.theme.resolveColor

@Composable
fun CameraOverlayScreen() {
    val color = resolveColor(LocalColors.current.overlay)
    // The start padding is applied before the upward offset, size fixes the box the circle fills,
    // and zIndex 1 draws the circle above siblings with a lower z index.
    Canvas(
        modifier = Modifier
            .padding(start = OverlayDimens.startPadding)
            .offset(y = -OverlayDimens.verticalOffset)
            .zIndex(1f)
            .size(OverlayDimens.size),
    ) {
        drawCircle(color)
    }
}

/**
 * Returns the id of the camera that can be skipped when only the "0" and "1" cameras matter
 * for [cameraFacing], or `null` if none can be skipped.
 */
@Throws(CameraAccessExceptionCompat::class)
fun resolveCameraId(
    cameraManager: CameraManagerCompat,
    cameraFacing: Int?,
    cameraIds: List<String>,
): String? {
    if (cameraFacing == null) return null
    // If either id is missing, no camera is inspected and null is returned.
    val hasFrontRear = cameraIds.contains("0") && cameraIds.contains("1")
    if (!hasFrontRear) return null
    return when (cameraFacing) {
        CameraCharacteristics.LENS_FACING_BACK -> {
            // For a back request only camera "0" is checked. For example, ids ["0","1","2"] with
            // "0" facing back give "1". The !! throws NullPointerException if LENS_FACING is
            // unset.
            if (cameraManager.getCameraCharacteristicsCompat("0")
                    .get(CameraCharacteristics.LENS_FACING)!! == CameraCharacteristics.LENS_FACING_BACK
            ) {
                "1"
            } else {
                null
            }
        }
        CameraCharacteristics.LENS_FACING_FRONT -> {
            // This mirrors the back case, checking camera "1" for a front lens.
            if (cameraManager.getCameraCharacteristicsCompat("1")
                    .get(CameraCharacteristics.LENS_FACING)!! == CameraCharacteristics.LENS_FACING_FRONT
            ) {
                "0"
            } else {
                null
            }
        }
        else -> null
    }
}

fun parseContainerView(json: JsonObject): ContainerView {
    // A missing "id" makes asString throw NullPointerException. That and the other two caught
    // types become JsonParseException with the cause kept, and any other exception escapes
    // unchanged.
    try {
        val id = json.get("id").asString
        return ContainerView(
            id,
        )
    } catch (e: IllegalStateException) {
        throw JsonParseException("Unable to parse json into type ContainerView", e)
    } catch (e: NumberFormatException) {
        throw JsonParseException("Unable to parse json into type ContainerView", e)
    } catch (e: NullPointerException) {
        throw JsonParseException("Unable to parse json into type ContainerView", e)
    }
}
