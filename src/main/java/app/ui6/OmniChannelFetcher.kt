/*
 * Runnable that takes the client stored in clientHolder and passes it the event plus a one-element
 * context array through its d method. It stores the return value in resultHolder, then posts a
 * follow-up Runnable to the main looper. The two kinds differ only in the context string.
 * clientHolder must already hold the client, or the cast throws.
 */
package app.ui6

import android.os.Handler
import android.os.Looper
import kotlin.jvm.internal.Ref

class OmniChannelFetcher(
    private val resultHolder: Ref.ObjectRef<Any?>,
    private val clientHolder: Ref.ObjectRef<Any?>,
    private val event: Nh.c_2,
    private val kind: Int
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val reportSession = clientHolder.element as Mh.c_2
                val contexts = Array(1, { "rendavo:action:OmniChannelImageBadging" })
                resultHolder.element = reportSession.d(event, contexts)
                // Posting through a Handler on the main looper moves the follow-up onto the UI
                // thread, whichever thread run() was called on.
                Handler(Looper.getMainLooper()).post(androidx.compose.ui.platform.m_2(8))
            }
            else -> {
                val reportSession = clientHolder.element as Mh.c_2
                val contexts = Array(1, { "rendavo:action:OmnichannelJson" })
                resultHolder.element = reportSession.d(event, contexts)
                Handler(Looper.getMainLooper()).post(androidx.compose.ui.platform.m_2(8))
            }
        }
    }
}
