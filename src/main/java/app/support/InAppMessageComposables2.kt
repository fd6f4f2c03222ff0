/*
 * Bridges in-app message presentation into Compose and queues background work. displayPresentation
 * builds a gesture tracker and the back, created and disposed callbacks. It installs a back
 * handler tied to the visible state and passes everything to showInAppMessage, which hands it to
 * InAppMessageContent. bindActivityLifecycle registers lifecycle handling through a
 * DisposableEffect for the current activity, and enqueue submits one WorkRequest to the process's
 * work manager.
 */
package app.support

import androidx.compose.animation.U_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.work.WorkRequest
import androidx.work.impl.WorkManagerImpl
import app.bridge.PresentationStateManager
import app.compose4.LocalActivity
import app.dispatch4.VisibilityFlow
import app.message.CallbackHolder
import app.message.CallbackSource
import app.message.GestureTracker
import app.message.TransitionSide
import app.presentation.PresentationState
import app.settings.DisplaySettings
import app.ui.layout.TransitionSpecs
import app.util.ComposeScreens

abstract class InAppMessageComposables2 {
    fun enqueue(workRequest: WorkRequest) {
        // The single request is wrapped in a one-element list because the call at the end takes a
        // list of requests.
        val workRequests = listOf(workRequest)
        // The process's work manager, as WorkManager.initialize set it up.
        val workManager = WorkManagerImpl.getInstance()
        if (workRequests.isEmpty()) {
            throw IllegalArgumentException("enqueue needs at least one WorkRequest.")
        }
        s4.k(workManager, null, 2, workRequests).c()
    }

    companion object {
        @JvmStatic
        @Composable
        fun showInAppMessage(
            isVisible: VisibilityFlow,
            inAppMessageSettings: DisplaySettings,
            gestureTracker: GestureTracker,
            onCreated: PresentationCallback,
            onDisposed: () -> Unit,
            callbackSource: CallbackSource,
        ) {
            // onDisposed is handed to the content as its onDismissed callback.
            InAppMessageContent(isVisible, inAppMessageSettings, gestureTracker, onCreated = onCreated, onDismissed = onDisposed)
        }

        @JvmStatic
        @Composable
        fun displayPresentation(
            presentationStateManager: PresentationStateManager,
            inAppMessageSettings: DisplaySettings,
            callbackHolder: CallbackHolder,
            callbackSource: CallbackSource,
            showSource: CallbackSource,
            gestureHolder: CallbackHolder,
        ) {
            // Remembered with no keys, so the tracker is built once for this call site's lifetime,
            // and later changes to inAppMessageSettings or gestureHolder do not rebuild it. It
            // watches the keys of the settings map and forwards each gesture to
            // ComposeScreens.handleGesture along with gestureHolder.
            val gestureTracker = remember {
                // Falls back to no transition when none is registered for NONE
                val exitTransition =
                    TransitionSpecs.exitTransitions[TransitionSide.NONE] ?: U_2.a
                GestureTracker(
                    exitTransition,
                    inAppMessageSettings.settingsMap.keys,
                ) { ComposeScreens.handleGesture(gestureHolder, it) }
            }

            // Only the VISIBLE state counts as visible; any other state leaves the back handler
            // below disabled.
            val visible = presentationStateManager.visibleState.value == PresentationState.VISIBLE
            // Keyed on showSource, so the lambda keeps one identity across recompositions and is
            // replaced only when the source object changes.
            val onBack: () -> Unit = remember(showSource) {
                { ComposeScreens.handleBack(showSource) }
            }
            ComposeScreens.installBackHandler(onBack, visible)

            // The created and disposed callbacks follow the same keyed-remember pattern, and each
            // is rebuilt only when its own holder or source changes.
            val onCreated: PresentationCallback = remember(callbackHolder) {
                { ComposeScreens.handleCreated(callbackHolder, it) }
            }
            val onDisposed: () -> Unit = remember(callbackSource) {
                { ComposeScreens.handleDisposed(callbackSource) }
            }

            // Visibility is passed as the manager's flow rather than the snapshot read above,
            // while showSource goes in as callbackSource.
            showInAppMessage(
                isVisible = presentationStateManager.visibilityFlow,
                inAppMessageSettings = inAppMessageSettings,
                gestureTracker = gestureTracker,
                onCreated = onCreated,
                onDisposed = onDisposed,
                callbackSource = showSource,
            )
        }

        @JvmStatic
        @Composable
        fun bindActivityLifecycle() {
            val lifecycleOwner = LocalLifecycleOwner.current
            val activity = LocalActivity.current

            // Without a current activity, nothing is registered and no effect is started.
            if (activity == null) return

            // Remembered on both activity and lifecycleOwner, so the effect body always uses the
            // current pair.
            val lifecycleObserver: DisposableEffectScope.() -> DisposableEffectResult =
                remember(activity, lifecycleOwner) {
                    { ComposeScreens.handleLifecycleEvent(this, lifecycleOwner, activity) }
                }

            // The effect restarts only when lifecycleOwner changes, and the old registration is
            // disposed first; the result the lambda returns is what runs on disposal.
            DisposableEffect(lifecycleOwner, lifecycleObserver)
        }
    }
}
