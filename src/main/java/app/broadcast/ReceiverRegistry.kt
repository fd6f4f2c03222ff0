package app.broadcast

import android.content.BroadcastReceiver
import android.content.Context
import android.content.IntentFilter
import androidx.core.content.ContextCompat

/** Registers the app's broadcast receivers for broadcasts sent within the app (androidx.core's registration). */
object ReceiverRegistry {
    /** Nothing is registered without a [context]. */
    fun register(context: Context?, receiver: BroadcastReceiver, filter: IntentFilter) {
        if (context != null) {
            ContextCompat.registerReceiver(context, receiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED)
        }
    }
}
