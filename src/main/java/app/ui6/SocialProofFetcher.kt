/*
 * Runnable like OmniChannelFetcher but with no event. It takes the client from clientHolder,
 * passes a one-element context array to its e method, stores the return value in resultHolder and
 * posts a follow-up Runnable to the main looper. Kind 0 uses the SocialProofDataV2 context and any
 * other kind uses the OmnichannelJson one. clientHolder must already be filled, or the cast
 * throws.
 */
package app.ui6

import android.os.Handler
import android.os.Looper
import kotlin.jvm.internal.Ref

class SocialProofFetcher(
    private val resultHolder: Ref.ObjectRef<Any?>,
    private val clientHolder: Ref.ObjectRef<Any?>,
    private val kind: Int
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val reportSession = clientHolder.element as Mh.c_2
                val contexts = Array(1, { "rendavo:action:SocialProofDataV2" })
                resultHolder.element = reportSession.e(contexts)
                Handler(Looper.getMainLooper()).post(androidx.compose.ui.platform.m_2(8))
            }
            else -> {
                val reportSession = clientHolder.element as Mh.c_2
                val contexts = Array(1, { "rendavo:action:OmnichannelJson" })
                resultHolder.element = reportSession.e(contexts)
                // The follow-up is posted only after resultHolder is written.
                Handler(Looper.getMainLooper()).post(androidx.compose.ui.platform.m_2(8))
            }
        }
    }
}
