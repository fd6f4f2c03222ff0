/*
 * Holds push-related helpers. A composable attaches a lifecycle handler that reacts to ON_RESUME.
 * A parameter encoder rebuilds each key and its values into a new builder. A forwarder turns an
 * FCM message's string extras into a PushMessage.
 */
package app.support

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.Lifecycle
import app.functions2.DispatchLambda
import app.ui.compose3.LifecycleEventHandler
import com.urbanairship.push.PushMessage
import com.urbanairship.push.fcm.FcmPushProvider

@Composable
internal fun ObservePermissionState(permissionState: Se.a_2) {
  val event = Lifecycle.Event.ON_RESUME
  val owner = LocalLifecycleOwner.current.lifecycle
  // Keyed on permissionState, so a new handler is created only when that object changes; otherwise
  // recomposition reuses it.
  val observer =
      remember(permissionState) {
        LifecycleEventHandler(1, event, permissionState)
      }
  // Keyed on both owner and observer, so the effect is disposed and restarted if either one
  // changes.
  DisposableEffect(
      owner,
      observer,
      DispatchLambda(6, owner, observer),
  )
}

internal fun encodeParameters(parameters: jl.l_2): jl.t_2 {
  val encoded = newParametersBuilder()
  // A key whose H0 lookup returns null is still written, but with an empty value list.
  for (key in (parameters.b as Map<String, *>).keys) {
    val values = parameters.H0(key) ?: emptyList()
    val encodedKey = jl.a_2.d(0, 0, 15, key, false)
    val encodedValues = values.map { value -> jl.a_2.d(0, 0, 11, value, true) }
    encoded.a0(encodedKey, encodedValues)
  }
  return encoded.k1()
}

internal fun forwardFcmMessage(
  context: Context,
  message: gh.o_2,
) {
  // The filtered string extras are built once and cached on the message.
  val extras =
      message.b
          ?: a0.f_2<String, String>(0).also { data ->
            val bundle = message.a
            for (key in bundle.keySet()) {
              val value = bundle[key]
              // Non-string values are dropped even when their keys would pass the filter.
              if (value is String) {
                // For example, a bundle with title, google.sent_time and collapse_key keeps only
                // title.
                if (!key.startsWith("google.") &&
                    !key.startsWith("gcm.") &&
                    key != "from" &&
                    key != "message_type" &&
                    key != "collapse_key"
                ) {
                  data.put(key, value)
                }
              }
            }
            message.b = data
          }

  val pushMessage = PushMessage(extras)
  dn.b_2(FcmPushProvider::class.java, pushMessage).q(context)
}
