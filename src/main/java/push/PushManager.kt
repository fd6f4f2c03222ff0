package push

import android.content.Context

/** Holds the push token that the messaging service hands in, for the order service. */
class PushManager(private val context: Context) {
    var token: String? = null
}
