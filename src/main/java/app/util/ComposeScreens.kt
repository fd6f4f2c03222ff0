/*
 * Holds a composable that routes system back presses to a callback, and a Gson parser for
 * ViewEventSession. BackHandler keeps one OnBackPressedCallback across recompositions. It syncs
 * the callback's enabled flag after each composition and registers it with the dispatcher under
 * the current lifecycle owner. It removes the callback when it leaves composition or when either
 * key changes. The parser reads required and optional fields and wraps parsing failures in
 * JsonParseException.
 */
package app.util

import androidx.activity.OnBackPressedCallback
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalLifecycleOwner
import com.datadog.android.rum.model.ViewEvent.ViewEventSession
import com.datadog.android.rum.model.ViewEvent.ViewEventSessionType
import com.google.gson.JsonObject
import com.google.gson.JsonParseException

@Composable
internal fun BackHandler(enabled: Boolean, onBack: () -> Unit) {
    // The callback is created only once, so it reads onBack through this state to always call the
    // latest lambda.
    val currentOnBack = rememberUpdatedState(onBack)

    val backCallback = remember {
        object : OnBackPressedCallback(enabled) {
            override fun handleOnBackPressed() {
                currentOnBack.value()
            }
        }
    }

    SideEffect {
        // This runs after every successful composition, so a change to enabled takes effect
        // without rebuilding or re-adding the callback.
        backCallback.isEnabled = enabled
    }

    // Fails with IllegalStateException and this message when no dispatcher owner is provided.
    val dispatcher = checkNotNull(LocalOnBackPressedDispatcherOwner.current) {
        "No OnBackPressedDispatcherOwner was provided via LocalOnBackPressedDispatcherOwner"
    }.onBackPressedDispatcher
    val lifecycleOwner = LocalLifecycleOwner.current

    DisposableEffect(lifecycleOwner, dispatcher) {
        dispatcher.addCallback(lifecycleOwner, backCallback)
        onDispose {
            // Removing the callback here stops an old registration from lingering after disposal
            // or re-registration.
            backCallback.remove()
        }
    }
}

fun parseViewEventSession(jsonObject: JsonObject): ViewEventSession {
    return try {
        // id and type are required, and type must exactly equal an enum constant's name. The three
        // booleans become null when their keys are absent.
        ViewEventSession ( id = jsonObject["id"].asString, type = ViewEventSessionType.values().first { it.name == jsonObject["type"].asString }, hasReplay = jsonObject["has_replay"]?.asBoolean, isActive = jsonObject["is_active"]?.asBoolean, sampledForReplay = jsonObject["sampled_for_replay"]?.asBoolean )
    } catch (ise: IllegalStateException) {
        // Failures are rethrown as JsonParseException, keeping the cause.
        throw JsonParseException("Unable to parse json into type ViewEventSession", ise)
    } catch (nfe: NumberFormatException) {
        throw JsonParseException("Unable to parse json into type ViewEventSession", nfe)
    } catch (npe: NullPointerException) {
        throw JsonParseException("Unable to parse json into type ViewEventSession", npe)
    } catch (nse: NoSuchElementException) {
        throw JsonParseException("Unable to parse json into type ViewEventSession", nse)
    }
}
