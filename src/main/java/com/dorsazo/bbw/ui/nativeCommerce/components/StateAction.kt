package com.dorsazo.bbw.ui.nativeCommerce.components

import androidx.compose.runtime.MutableState
import callbacks.ResultHandler
import com.adobe.marketing.mobile.b_2
import com.adobe.marketing.mobile.n_2
import com.adobe.marketing.mobile.u_2
import com.adobe.marketing.mobile.z_2
import com.adobe.marketing.mobile.optimize.a_2
import com.adobe.marketing.mobile.optimize.d_2
import events.EventBuilder
import model.VideoItem
import app.compose3.OverlayVisibility
import progress.Finished
import progress.Idle
import progress.Initializing
import progress.Loaded
import progress.Loading
import progress.ProgressState
import net.fendalix.ReportSession
import target.IdentifierCallback
import video.VideoDefaults
import java.util.UUID
import kotlin.jvm.internal.Ref

/**
 * The extras value chooses the action, and each action reads visibilityState as a different type:
 * Boolean, ProgressState, VideoItem, OverlayVisibility or String. The caller must pair each extras
 * value with a state holding the matching type.
 */
class StateAction(
    @JvmField val extras: Int,
    @JvmField val visibilityState: MutableState<Any?>,
) : () -> Any? {
    override fun invoke(): Any? {

        // Cases that write to the state fall through to return Unit, and cases that read return
        // their value early. Any extras value outside 0 to 28, including a negative one, reaches
        // the Boolean toggle.
        when (extras) {
            0 -> visibilityState.value = false
            // The toggle throws if the value is null or is not a Boolean.
            1 -> visibilityState.value = !(visibilityState.value as Boolean)
            2 -> visibilityState.value = true
            3 -> visibilityState.value = true
            4 -> visibilityState.value = false
            5 -> visibilityState.value = false
            // requireNotNull throws IllegalArgumentException when the state holds null, so these
            // cases never return null.
            6 -> return requireNotNull(visibilityState.value)
            7 -> return requireNotNull(visibilityState.value)
            8 -> return requireNotNull(visibilityState.value)
            9 -> visibilityState.value = true
            10 -> visibilityState.value = false
            11 -> visibilityState.value = false
            12 -> visibilityState.value = false
            13 -> visibilityState.value = false
            14 -> visibilityState.value = true
            15 -> visibilityState.value = false
            16 -> {
                // This maps loading progress to a fraction: Loaded and Finished give 1.0, Idle and
                // Initializing give 0.0, and Loading gives its own progress, so Loading at 0.4
                // returns 0.4.
                val uiState = (visibilityState.value as ProgressState).uiState
                return when {
                    uiState == Loaded -> 1.0f
                    uiState == Idle -> 0.0f
                    uiState is Loading -> uiState.progress
                    uiState == Initializing -> 0.0f
                    uiState == Finished -> 1.0f
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            17 -> return (visibilityState.value as ProgressState).uiState is Initializing
            // Unlike cases 6 to 8, this returns the raw value, which can be null.
            18 -> return visibilityState.value
            19 -> {
                // This branch does not write the state itself. The state is handed on inside the
                // z_2 callback together with the scope list.
                val scopes = arrayListOf(a_2("Adobe Target"))
                d_2.a(scopes, z_2(4, visibilityState, scopes))
            }
            20 -> {
                // Opts in through a configuration update, then reads the Target identifiers
                val privacyConfig = hashMapOf("global.privacy" to "optedin")
                val configUpdate = HashMap<String, Any>()
                configUpdate["config.update"] = privacyConfig
                val configEventBuilder = EventBuilder(
                    "Configuration Update", "com.adobe.eventType.configuration",
                    "com.adobe.eventSource.requestContent", null
                )
                configEventBuilder.setEventData(configUpdate)
                u_2.a(configEventBuilder.build())

                val sessionIdHandler = ResultHandler(9)
                val sessionIdRef = Ref.ObjectRef<String>()
                // The ref starts empty. It holds an identifier only if IdentifierCallback has
                // written one by the time it is read right after the request call below.
                sessionIdRef.element = ""
                val sessionIdCallback = IdentifierCallback(sessionIdRef, sessionIdHandler, 1)
                val sessionIdEvent = n_2()
                sessionIdEvent.a = "TargetGetSessionIdentifier"
                // Each request gets a new random UUID.
                sessionIdEvent.b = UUID.randomUUID().toString()
                sessionIdEvent.d = "com.adobe.eventType.target"
                sessionIdEvent.c = "com.adobe.eventSource.requestIdentity"
                sessionIdEvent.g = null
                sessionIdEvent.h = null
                sessionIdEvent.i = null
                // The current time is filled in only when f is still 0, so a value that is already
                // set is kept.
                if (sessionIdEvent.f == 0L) {
                    sessionIdEvent.f = System.currentTimeMillis()
                }
                // The safe cast gives null when the callback is not a b_2. z_2 receives both the
                // cast result and the original callback.
                val sessionIdCallbackWithError = (sessionIdCallback as Any) as? b_2
                u_2.b(sessionIdEvent, 5000L, z_2(3, sessionIdCallbackWithError, sessionIdCallback))
                var sessionId = sessionIdRef.element
                val notConfigured = "Not Configured"
                // An empty result, whether from a missing identifier or a callback that has not
                // run yet, becomes "Not Configured".
                if (sessionId.length == 0) {
                    sessionId = "Not Configured"
                }

                val thirdPartyIdHandler = ResultHandler(9)
                val thirdPartyIdRef = Ref.ObjectRef<String>()
                thirdPartyIdRef.element = ""
                // This request follows the same steps as the session ID request, using its own
                // ref, a new UUID and mode 2 of IdentifierCallback.
                val thirdPartyIdCallback = IdentifierCallback(thirdPartyIdRef, thirdPartyIdHandler, 2)
                val thirdPartyIdEvent = n_2()
                thirdPartyIdEvent.a = "TargetGetThirdPartyIdentifier"
                thirdPartyIdEvent.b = UUID.randomUUID().toString()
                thirdPartyIdEvent.d = "com.adobe.eventType.target"
                thirdPartyIdEvent.c = "com.adobe.eventSource.requestIdentity"
                thirdPartyIdEvent.g = null
                thirdPartyIdEvent.h = null
                thirdPartyIdEvent.i = null
                if (thirdPartyIdEvent.f == 0L) {
                    thirdPartyIdEvent.f = System.currentTimeMillis()
                }
                val thirdPartyIdCallbackWithError = (thirdPartyIdCallback as Any) as? b_2
                u_2.b(thirdPartyIdEvent, 5000L, z_2(1, thirdPartyIdCallbackWithError, thirdPartyIdCallback))
                var thirdPartyId = thirdPartyIdRef.element
                if (thirdPartyId.length == 0) {
                    thirdPartyId = "Not Configured"
                }

                val tntIdHandler = ResultHandler(9)
                val tntIdRef = Ref.ObjectRef<String>()
                tntIdRef.element = ""
                // This is the third identifier request. It uses the same empty-ref check, with the
                // fallback taken from notConfigured.
                val tntIdCallback = IdentifierCallback(tntIdRef, tntIdHandler, 0)
                val tntIdEvent = n_2()
                tntIdEvent.a = "TargetGetTnTIdentifier"
                tntIdEvent.b = UUID.randomUUID().toString()
                tntIdEvent.d = "com.adobe.eventType.target"
                tntIdEvent.c = "com.adobe.eventSource.requestIdentity"
                tntIdEvent.g = null
                tntIdEvent.h = null
                tntIdEvent.i = null
                if (tntIdEvent.f == 0L) {
                    tntIdEvent.f = System.currentTimeMillis()
                }
                val tntIdCallbackWithError = (tntIdCallback as Any) as? b_2
                u_2.b(tntIdEvent, 5000L, z_2(2, tntIdCallbackWithError, tntIdCallback))
                val tntIdValue = tntIdRef.element
                val tntId = if (tntIdValue.length != 0) tntIdValue else notConfigured

                // The summary replaces whatever the state held before. When no callback has
                // written a value, the result reads " Extension Version: 3.0.0 \n Session ID: Not
                // Configured \n Third Party ID: Not Configured \n Tnt Id: Not Configured".
                visibilityState.value =
                    " Extension Version: 3.0.0 \n Session ID: $sessionId \n Third Party ID: $thirdPartyId \n Tnt Id: $tntId"
            }
            21 -> {
                // This requires the state to hold a VideoItem. It returns the default
                // configuration with only the id replaced and leaves the state unchanged.
                val videoId = (visibilityState.value as VideoItem).videoId
                val config = VideoDefaults.DEFAULT_CONFIG
                return config.copy(id = videoId)
            }
            22 -> visibilityState.value = OverlayVisibility.HIDDEN
            // Each call stores a newly created session and replaces the previous one.
            23 -> visibilityState.value = ReportSession.create()
            24 -> visibilityState.value = false
            25 -> visibilityState.value = OverlayVisibility.HIDDEN
            // Unlike the neighboring cases that hide the overlay, this one shows it at the 65
            // percent, non-draggable coverage.
            26 -> visibilityState.value = OverlayVisibility.SCREEN_COVERAGE_65_PERCENTAGE_NON_DRAGGABLE
            27 -> visibilityState.value = OverlayVisibility.HIDDEN
            28 -> visibilityState.value = true
            else -> visibilityState.value = !(visibilityState.value as Boolean)
        }
        // Every branch that changes the state returns Unit, so callers can tell writing actions
        // from reading ones only by the extras value they chose.
        return Unit
    }

}
