/*
 * Lifecycle observer whose reaction depends on kind. Kind 0 sets a Granted or Denied
 * PermissionResult on resume. Kind 1 refreshes a permission status when the event held in owner
 * arrives. Any other value wires a back-press dispatcher on create. The untyped owner and state
 * are cast in each branch, so each kind needs matching argument types or the cast throws.
 */
package app.ui.compose3

import androidx.compose.runtime.MutableState
import androidx.lifecycle.LifecycleEventObserver

class LifecycleEventHandler(
    private val kind: Int,
    private val owner: Any,
    private val state: Any
) : LifecycleEventObserver {
    override fun onStateChanged(source: androidx.lifecycle.LifecycleOwner, event: androidx.lifecycle.Lifecycle.Event) {
        when (kind) {
            0 -> if (event == androidx.lifecycle.Lifecycle.Event.ON_RESUME) {
                (state as MutableState<PermissionResult>).value =
                    if ((owner as com.lansano.otpublishers.headless.Internal.authenticatedconsent.a_2).r()) {
                        PermissionResult.Granted
                    } else {
                        PermissionResult.Denied
                    }
            }
            1 -> {
                val state = state as app.ui.compose.PermissionState
                // For this kind, owner holds the lifecycle event to wait for and is compared
                // directly with the incoming event.
                if (event == owner) {
                    val status = state.status
                    val current = status.value
                    // Once the status is Granted, it is never queried again.
                    if (current != app.ui.compose3.PermissionStatus.Granted) {
                        status.value = state.currentStatus()
                    }
                }
            }
            else -> if (event == androidx.lifecycle.Lifecycle.Event.ON_CREATE) {
                val dispatcher = app.ui.compose.BackDispatcherHelper.get(state as app.ui.compose.BackHandlingActivity)
                val b = owner as app.ui.compose.OnBackPressedDispatcherHolder
                b.dispatcher = dispatcher
                b.update(b.callback)
            }
        }
    }
}
