/*
 * Coroutine body that acts on the camera permission state held in cameraState. A state of Other
 * with showRationale set dispatches StateTransforms(14) through the router. Denied, or Other
 * without a rationale, prepares the camera and then launches the android.permission.CAMERA
 * request, in that order.
 */
package app.screen.actions

import app.activity.PermissionLauncher
import app.checkout2.ScreenComponentDelegate
import app.functions.PermissionState
import app.functions.StateHolder
import app.guesthome.StateTransforms
import app.routing.Router
import app.support.ResultUnwrapper
import kotlinx.coroutines.CoroutineScope

class CameraPermissionCoroutine(
    val cameraState: StateHolder,
    val permissionRequester: ScreenComponentDelegate,
    val permissionLauncher: PermissionLauncher,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val state = cameraState.state
        if ((state.value as PermissionState) != PermissionState.Denied) {
            val isAllowed = when (val current = state.value as PermissionState) {
                PermissionState.Denied -> false
                is PermissionState.Other -> current.showRationale
            }
            // isAllowed is true only when the state is Other and showRationale is true.
            if (isAllowed) ResultUnwrapper.dispatch(permissionRequester.router as Router, StateTransforms(14))
            else { permissionRequester.prepareCamera(); permissionLauncher.launch("android.permission.CAMERA") }
        } else { permissionRequester.prepareCamera(); permissionLauncher.launch("android.permission.CAMERA") }
    }
}
