/*
 * Receives a result and, by the type code chosen at construction, either stores a string ID in a
 * shared Ref holder and logs it, or treats the result as an insertion flag and warns when it is
 * false. Codes 0, 1 and 2 select the tnt, session and third-party ID. Any other code, including
 * the 3 set by the one-argument constructor, takes the insertion branch. That branch casts the
 * holder's element to n_2 for the warning text, so the holder must already hold one.
 */
package target

import app.logging.LogSystem
import app.util.MobileLog
import com.adobe.marketing.mobile.a_2
import com.adobe.marketing.mobile.n_2
import com.adobe.marketing.mobile.p_2
import kotlin.jvm.internal.Ref

internal class TargetIdCallback(private val holder: Ref.ObjectRef<Any?>, private val callbackType: Int): a_2<Any?>, p_2<Any?> {
    companion object {
        private const val SUCCESS_CALLBACK_FOR_TNT_ID = 0
        private const val SUCCESS_CALLBACK_FOR_SESSION_ID = 1
        private const val SUCCESS_CALLBACK_FOR_THIRD_ID = 2
    }

    // Reports the result of inserting the held event into the event history
    constructor(holder: Ref.ObjectRef<Any?>) : this(holder, 3)

    /**
     * Each cast targets a non-null type, so a null or mistyped response throws instead of being
     * stored.
     */
    override fun e(response: Any?) {
        when (callbackType) {
            SUCCESS_CALLBACK_FOR_TNT_ID -> {
                val tntId = response as String
                holder.element = tntId
                LogSystem.instance.debug { "ADOBE_TARGET_ANDROID:  " + "tnt ID check - $tntId" }
            }
            SUCCESS_CALLBACK_FOR_SESSION_ID -> {
                val sessionId = response as String
                holder.element = sessionId
                LogSystem.instance.debug { "ADOBE_TARGET_ANDROID:  " + "Session ID check - $sessionId" }
            }
            SUCCESS_CALLBACK_FOR_THIRD_ID -> {
                val thirdId = response as String
                holder.element = thirdId
                LogSystem.instance.debug { "ADOBE_TARGET_ANDROID:  " + "thirdParty ID check - $thirdId" }
            }
            else -> {
                val successInsertion = response as Boolean
                if (!successInsertion) {
                    MobileLog.warning(
                        "MobileCore",
                        "EventHub",
                        "Failed to insert Event(" + (holder.element as n_2).b + ") into EventHistory database"
                    )
                }
            }
        }
    }
}
